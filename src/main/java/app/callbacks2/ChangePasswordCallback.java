package app.callbacks2;

import com.braravia.asiamalls.activity.ChangePasswordActivity;
import com.braravia.asiamalls.model.APIResponse;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;

public class ChangePasswordCallback implements h.g_2 {

    public final ChangePasswordActivity activity;

    public ChangePasswordCallback(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(h.f_2 call, IOException e) {
        // A failed call only hides the progress.
        activity.runOnUiThread(new ChangePasswordFailureHideTask(this));
    }

    @Override
    public void a(h.f_2 call, h.J response) throws IOException {
        Gson gson = new Gson();
        // The body is parsed for every response, before any status check. A body that is empty or
        // no JSON is handled as a failed call; otherwise the progress is hidden in every case.
        APIResponse response1 = null;
        try {
            response1 = gson.fromJson(response.g.o(), APIResponse.class);
        } catch (JsonParseException e) {
        }
        if (response1 == null) {
            activity.runOnUiThread(new ChangePasswordFailureHideTask(this));
            return;
        }
        activity.runOnUiThread(new ChangePasswordSuccessHideTask(this));
        if (response.j()) {
            if (response.c_4 == 200){
                ChangePasswordActivity.finishWithResult(activity, response1.getMessage());
            }
        } else {
            // For a c_4 of 400 the message is posted to the main thread. Other values show nothing
            // beyond hiding the progress.
            if (response.c_4 == 400) {
                activity.runOnUiThread(new ChangePasswordMessageTask(this, response1));
            }
        }
    }
}
