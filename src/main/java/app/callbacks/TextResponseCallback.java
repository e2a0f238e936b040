/*
 * Reply handler that, on success, reads the body text and posts ShowMessageTask with it through
 * the controller's current activity. A non-success reply only has its body closed, and a network
 * failure is ignored, so neither reaches requireLoginWithToken.
 */
package app.callbacks;

import android.support.v4.app.Fragment;

import com.braravia.asiamalls.DataController;

import h.Call;
import h.Callback;
import h.Response;

import java.io.IOException;

public class TextResponseCallback implements Callback {
    public final DataController controller;
    public final Fragment fragment;

    public TextResponseCallback(DataController controller,
                                Fragment fragment) {
        this.controller = controller;
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call call,
                           Response response) throws IOException {
        if (response.isSuccessful()) {
            // Read on this callback's thread, so ShowMessageTask carries only the finished string.
            String message = response.body.string();
            DataController.getCurrentActivity(controller).runOnUiThread(
                    new ShowMessageTask(this, message));
        } else {
            response.body.close();
        }
    }

    @Override
    public void onFailure(Call call,
                          IOException e) {
    }

}
