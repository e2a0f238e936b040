/*
 * Handles the profile request's reply. A successful body is parsed with Gson into ProfileData, its
 * profile is saved through AppUtils, and then the caller's runnable runs on the UI thread via
 * RunPendingTask. A 401 reply instead posts ShowInvalidTokenTask to show the session-expired
 * dialog; other statuses only close the body, and network failures do nothing.
 */
package app.callbacks;

import android.content.Context;

import app.callbacks2.BaseActivity;
import app.util.AppUtils;

import com.braravia.asiamalls.DataController;
import com.braravia.asiamalls.model.ProfileData;
import com.google.gson.Gson;

import h.Call;
import h.Callback;
import h.Response;

import java.io.IOException;

public class ProfileCallback implements Callback {
    public final DataController controller;
    /**
     * Must be a BaseActivity, since both UI hand-offs cast it to one.
     */
    public final Context context;
    public final Runnable callback;

    public ProfileCallback(DataController controller,
                           Context context,
                           Runnable callback) {
        this.controller = controller;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onResponse(Call call,
                           Response response) throws IOException {
        if (response.isSuccessful()) {
            ProfileData data = new Gson().fromJson(response.body.string(), ProfileData.class);
            AppUtils.saveProfile(controller, data.getProfile());
            ((BaseActivity)context).runOnUiThread(new RunPendingTask(this));
        } else if (response.code == 401) {
            try {
                ((BaseActivity)context).runOnUiThread(new ShowInvalidTokenTask(this));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        response.body.close();
    }

    @Override
    public void onFailure(Call call,
                          IOException e) {
    }
}
