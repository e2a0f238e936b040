/*
 * Handles the result of an appeal request sent with OkHttp. Its callbacks run off the UI thread,
 * so each outcome is posted to the activity as a task, and every task closes the progress dialog.
 * A success finishes the screen with RESULT_OK, and an error body is parsed for the server's
 * message; any exception while reading or parsing falls back to a generic error.
 */
package app.callbacks2;

import android.app.Activity;

import com.braravia.asiamalls.activity.AppealActivity;
import com.braravia.asiamalls.model.ResponseInfo;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class AppealCallback implements Callback {

    public final AppealActivity activity;

    public AppealCallback(AppealActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        activity.runOnUiThread(new AppealDismissTask(this));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        if (response.isSuccessful()) {
            response.close();
            // The result is set before the screen is finished on the UI thread, so the caller
            // receives it.
            activity.setResult(Activity.RESULT_OK);
            activity.runOnUiThread(new AppealSuccessTask(this));
            // This is posted after the success task, so onAppealSent runs before the screen goes
            // back.
            activity.runOnUiThread(activity::onBackPressed);
        } else {
            try {
                Gson gson = new Gson();
                ResponseInfo info = gson.fromJson(response.body().string(), ResponseInfo.class);
                activity.runOnUiThread(new AppealErrorTask(this, info));
            } catch (Exception e) {
                activity.runOnUiThread(new AppealGenericErrorTask(this));
            }
        }
    }
}
