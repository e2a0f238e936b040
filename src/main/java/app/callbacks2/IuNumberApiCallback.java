/*
 * Handles the IU number request. A transport failure only dismisses progress. A successful
 * response whose message equals "success", in any case, passes the stored mobileNumber to
 * IUNumberActivity.saveIuNumber. An error response shows its server message in a dialog, or a
 * generic error dialog if its body can't be read or parsed. Every received response then also
 * dismisses the progress dialog.
 */
package app.callbacks2;

import com.braravia.asiamalls.activity.IUNumberActivity;
import com.braravia.asiamalls.model.IUResponse;
import com.google.gson.Gson;

import java.io.IOException;

import h.Call;
import h.Callback;
import h.Response;

public class IuNumberApiCallback implements Callback {
    public final IUNumberActivity activity;
    public final String mobileNumber;

    public IuNumberApiCallback(IUNumberActivity activity, String mobileNumber) {
        this.activity = activity;
        this.mobileNumber = mobileNumber;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        activity.runOnUiThread(new DismissProgressRunnable(this));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (response.isSuccessful()) {
            IUResponse iuResponse = new Gson().fromJson(response.body.string(), IUResponse.class);
            if (iuResponse.getMessage().equalsIgnoreCase("success")) {
                activity.runOnUiThread(() -> IUNumberActivity.saveIuNumber(activity, mobileNumber));
            }

        } else {
            // Any exception while reading or parsing the error body falls back to the generic
            // error dialog instead of leaving the callback.
            try {
                IUResponse iuResponse = new Gson().fromJson(response.body.string(), IUResponse.class);
                activity.runOnUiThread(new IuNumberErrorDialogRunnable(this, iuResponse));
            } catch (Exception ex) {
                activity.runOnUiThread(new IuNumberGenericErrorRunnable(this));
            }
        }

        activity.runOnUiThread(new HideIuProgressRunnable(this));
    }
}
