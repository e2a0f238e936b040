/*
 * Handles the reply whose body parses into an IUResponse, for CarparkPointFragment. A network
 * failure only dismisses the progress dialog, and only when the fragment still has an activity. A
 * reply runs postUiUpdate when j() is false or the parsed IU is blank, then posts
 * ActivityHideProgressRunnable.
 */
package app.screens;

import com.braravia.asiamalls.model.IUResponse;
import com.google.gson.Gson;

import java.io.IOException;

import app.util.AppUtils;
import h.J;
import h.f_2;
import h.g_2;

public class IuCheckCallback implements g_2 {
    public final CarparkPointFragment owner;

    public IuCheckCallback(CarparkPointFragment carparkPointFragment) {
        this.owner = carparkPointFragment;
    }


    @Override
    public void a(f_2 call, IOException exception) {
        android.app.Activity activity = owner.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new DismissProgressTask(this));
        }
    }


    @Override
    public void a(f_2 call, J httpResponse) throws IOException {
        // A blank IU or a non-j() response shows the wallet set-up dialog on the UI thread.
        if (httpResponse.j()) {
            Gson gSon = new Gson();
            IUResponse response = gSon.fromJson(httpResponse.g.o(), IUResponse.class);
            if (AppUtils.isBlank(response.getData().getIu())) {
                CarparkPointFragment.postUiUpdate(owner);
            }
        } else {
            // The body is closed here because this branch never reads it.
            httpResponse.g.close();
            CarparkPointFragment.postUiUpdate(owner);
        }
        // Runs after both branches, so a reply with a non-blank IU still has its progress dialog
        // dismissed.
        owner.getActivity().runOnUiThread(new ActivityHideProgressRunnable(this));
    }
}
