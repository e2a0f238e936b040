/*
 * Handles the user deal reply for RedeemedDealsFragment and does nothing once the fragment has no
 * context. A network failure posts HideLoadingAndToast with the message from D.a. A reply where
 * j() is false picks a task by its D.a message, and a j() reply stores the parsed deals and then
 * posts HideLoadingAndClearError.
 */
package app.screens;

import android.content.Context;

import com.braravia.asiamalls.activity.MainActivity;
import com.braravia.asiamalls.model.UserDeal;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import a.b.k.a.D;
import common.helper.AuthHeaderBuilder;
import h.J;
import h.f_2;
import h.g_2;

public class UserDealsCallback implements g_2 {
    public final RedeemedDealsFragment owner;

    public UserDealsCallback(RedeemedDealsFragment redeemedDealsFragment) {
        this.owner = redeemedDealsFragment;
    }


    @Override
    public void a(f_2 call, IOException exception) {
        Context context = owner.context;
        if (context == null) {
            return;
        }
        // The message comes from D.a for this context and exception, and is handed to the UI task.
        String errorMessage = D.a(context, exception);
        ((MainActivity) owner.context).runOnUiThread(new HideLoadingAndToast(this, errorMessage));
    }


    @Override
    public void a(f_2 call, J httpResponse) throws IOException {
        if (owner.context == null) {
            return;
        }
        if (!httpResponse.j()) {
            // Any exception while reading the message falls back to HideLoadingOnly, which carries
            // no message.
            try {
                String errorMessage = D.a(owner.context, httpResponse);
                // A message containing the expired-token text only hides loading; every other
                // message goes to HideLoadingAndWarnToast.
                if (errorMessage.contains("Your token has expired")) {
                    ((MainActivity) owner.context).runOnUiThread(new HideLoadingTask(this));
                    return;
                } else {
                    ((MainActivity) owner.context).runOnUiThread(new HideLoadingAndWarnToast(this, errorMessage));
                    return;
                }
            } catch (Exception e) {
                ((MainActivity) owner.context).runOnUiThread(new HideLoadingOnly(this));
                return;
            }
        }
        UserDeal[] deals = (UserDeal[]) AuthHeaderBuilder.fromJson(httpResponse.g.o(), UserDeal[].class);
        // Arrays.asList is fixed-size, so the deals are copied into an ArrayList that later code
        // can grow or shrink; they are stored before the UI task is posted, so that task sees
        // them.
        RedeemedDealsFragment.setDeals(owner, new ArrayList<>(Arrays.asList(deals)));
        ((MainActivity) owner.context).runOnUiThread(new HideLoadingAndClearError(this));
    }

}
