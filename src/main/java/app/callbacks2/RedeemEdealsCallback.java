/*
 * Handles the e-deals request through the two a overloads of g_2. The IOException overload logs
 * the message and hides the progress indicator. When j() is true, the J overload parses g.o() into
 * ApiCommonResponse<EdealsAvailableData> and posts the data to the activity; otherwise it closes
 * g. All UI work is posted with runOnUiThread.
 */
package app.callbacks2;

import android.util.Log;

import com.braravia.asiamalls.activity.RedeemEdealsActivity;
import com.braravia.asiamalls.model.ApiCommonResponse;
import com.braravia.asiamalls.model.EdealsAvailableData;
import com.google.gson.Gson;

import h.J;
import h.f_2;
import h.g_2;

import java.io.IOException;
import java.lang.reflect.Type;

public class RedeemEdealsCallback implements g_2 {

    public final RedeemEdealsActivity activity;

    public RedeemEdealsCallback(final RedeemEdealsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(f_2 call, IOException e) {
        // String.valueOf turns a null message into "null", so Log.d always receives a string.
        Log.d("******", String.valueOf(e.getMessage()));
        activity.runOnUiThread(new RedeemEdealsHideProgressRunnable(this));
    }

    @Override
    public void a(f_2 call, J response) throws IOException {
        // A non-success status skips parsing and loading and only hides the progress indicator.
        if (response.j()) {
            Gson gson = new Gson();
            // Gson needs a Type that keeps the generic argument, which a class literal cannot
            // supply.
            Type type = new RedeemEdealsResponseType(this).getType();
            ApiCommonResponse<EdealsAvailableData> result = gson.fromJson(response.g.o(), type);
            final EdealsAvailableData data = result.getData();
            activity.runOnUiThread(new RedeemEdealsLoadRunnable(this, data));
        } else {
            response.g.close();
            activity.runOnUiThread(new RedeemEdealsHideProgressRunnable(this));
        }
    }

}
