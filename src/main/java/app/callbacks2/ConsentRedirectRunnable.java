/*
 * Sends the user to GiveConsentActivity after clearing stored data. In transition phase 3 the
 * login is also wiped: the notification id is reset, the profile is removed, the login state is
 * zeroed and favourites are cleared. In every phase the saved mall is removed.
 */
package app.callbacks2;

import android.content.Context;
import android.content.Intent;

import com.braravia.asiamalls.DataController;
import com.braravia.asiamalls.activity.GiveConsentActivity;
import com.braravia.asiamalls.model.Mall;
import com.braravia.asiamalls.model.Profile;

import app.util.AppUtils;
import sg.com.asiamalls.android.R;

public class ConsentRedirectRunnable implements Runnable {

    public final BaseActivity activity;

    public ConsentRedirectRunnable(final BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Only a phase of exactly 3 logs the user out; TransitionCallback is where this phase gets
        // stored.
        if (AppUtils.getTransitionPhase(activity) == 3) {
            AppUtils.setLastNotificationId(activity, 0);
            AppUtils.saveProfile((Context) activity, (Profile) null);
            DataController dc = (DataController) activity.getApplicationContext();
            dc.loginState = 0;
            dc.clearFavourites();
        }
        AppUtils.saveMall((Context) activity, (Mall) null);

        Intent intent = new Intent(activity, GiveConsentActivity.class);
        // CLEAR_TOP together with NEW_TASK removes activities above an existing consent screen
        // instead of stacking another one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        // overridePendingTransition is called right after startActivity, so the slide_up animation
        // applies to this switch before the current screen finishes.
        activity.overridePendingTransition(R.anim.slide_up, R.anim.stay);
        activity.finish();
    }

}
