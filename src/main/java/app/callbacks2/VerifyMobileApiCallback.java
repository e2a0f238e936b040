/*
 * Relays the mobile verification request's outcome to NewVerifyMobileActivity on its UI thread. A
 * transport failure only dismisses progress. A successful response goes to
 * VerifyMobileSuccessRunnable. Any other response goes to VerifyMobileErrorRunnable together with
 * its body parsed as APIResponse.
 */
package app.callbacks2;

import com.braravia.asiamalls.activity.NewVerifyMobileActivity;
import com.braravia.asiamalls.model.APIResponse;
import com.google.gson.Gson;

import java.io.IOException;

import h.Call;
import h.Callback;
import h.Response;

public class VerifyMobileApiCallback implements Callback {
    public final NewVerifyMobileActivity activity;

    public VerifyMobileApiCallback(NewVerifyMobileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        activity.runOnUiThread(new DismissVerifyProgressRunnable(this));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String result = response.body.string();
        // The body is parsed before the status is checked, so the parsed APIResponse is ready for
        // the error runnable; the success runnable gets only the raw Response.
        APIResponse apiResponse = new Gson().fromJson(result, APIResponse.class);

        if (response.isSuccessful()) {
            activity.runOnUiThread(new VerifyMobileSuccessRunnable(this, response));
        } else {
            activity.runOnUiThread(new VerifyMobileErrorRunnable(this, response, apiResponse));
        }
    }
}
