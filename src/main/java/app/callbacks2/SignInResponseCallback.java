/*
 * Sign-in request callback. A successful body is parsed into ProfileData and handed to
 * SignInProfileRunnable. A non-successful reply or a request failure only hides the progress
 * dialog, through two separate Runnables.
 */
package app.callbacks2;

import com.braravia.asiamalls.activity.SignInActivity;
import com.braravia.asiamalls.model.ProfileData;
import com.google.gson.Gson;

import java.io.IOException;

import h.Call;
import h.Callback;
import h.Response;

public class SignInResponseCallback implements Callback {
    public final SignInActivity activity;

    public SignInResponseCallback(SignInActivity a) {
        activity = a;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // The IOException is not reported; only the progress dialog is hidden.
        activity.runOnUiThread(new SignInHideProgressRunnable(this));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (response.isSuccessful()) {
            // Parsing happens on the callback thread, and only the resulting data crosses to the
            // UI thread.
            final ProfileData data = new Gson().fromJson(response.body.string(), ProfileData.class);
            activity.runOnUiThread(new SignInProfileRunnable(this, data));
        } else {
            // The unread body is closed before the progress dialog is hidden.
            response.body.close();
            activity.runOnUiThread(new SignInFailureRunnable(this));
        }
    }
}
