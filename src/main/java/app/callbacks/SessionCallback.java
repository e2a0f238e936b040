/*
 * Reply handler for a session request that routes every outcome to a UI-thread task through the
 * controller's current activity. A network failure posts ReloadActivityTask, a non-success reply
 * closes its body and posts ReloadActivityFailTask, and a success reads the body text and posts
 * ApplyTokenTask with it.
 */
package app.callbacks;

import android.app.Activity;

import com.braravia.asiamalls.DataController;

import h.Call;
import h.Callback;
import h.Response;

import java.io.IOException;

public class SessionCallback implements Callback {
    public final DataController controller;
    public final Activity activity;

    public SessionCallback(DataController controller,
                           Activity activity) {
        this.controller = controller;
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call,
                          IOException e) {
        DataController.getCurrentActivity(controller).runOnUiThread(
                new ReloadActivityTask(this));
    }

    @Override
    public void onResponse(Call call,
                           Response response) throws IOException {
        if (!response.isSuccessful()) {
            response.body.close();
            DataController.getCurrentActivity(controller).runOnUiThread(
                    new ReloadActivityFailTask(this));
        } else {
            // The body is read on this callback's thread, so the UI task receives only the
            // finished string.
            String message = response.body.string();
            DataController.getCurrentActivity(controller).runOnUiThread(
                    new ApplyTokenTask(this, message));
        }
    }
}
