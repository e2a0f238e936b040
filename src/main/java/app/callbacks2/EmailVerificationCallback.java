package app.callbacks2;

import com.braravia.asiamalls.activity.EmailVerificationActivity;
import com.braravia.asiamalls.model.APIResponse;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;

/**
 * Handles the result of the email verification request.
 */
public class EmailVerificationCallback implements h.g_2 {
    public final EmailVerificationActivity activity;

    public EmailVerificationCallback(EmailVerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(h.f_2 call, IOException e) {
        // On failure, RefreshViewTask runs on the UI thread.
        activity.runOnUiThread(new RefreshViewTask(this));
    }

    @Override
    public void a(h.f_2 call, h.J response) throws IOException {
        // The body is parsed before the status is checked, so it is ready for the 400 dialog. A
        // body that is no JSON is handled as a failed call.
        APIResponse errorResponse;
        try {
            errorResponse = new Gson().fromJson(response.g.o(), APIResponse.class);
        } catch (JsonParseException e) {
            activity.runOnUiThread(new RefreshViewTask(this));
            return;
        }
        // Loading is hidden whatever the status; codes other than 200 or 400 do nothing else.
        activity.runOnUiThread(new HideLoadingRunnable(this));
        if (response.c_4 == 200) {
            activity.runOnUiThread(activity::onBackPressed);
        } else if (response.c_4 == 400) {
            activity.runOnUiThread(new ApiErrorDialogRunnable(this, errorResponse));
        }
    }
}
