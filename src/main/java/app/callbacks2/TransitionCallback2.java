/*
 * Handles the reply to the transition request made from the splash screen and picks the next
 * screen. An IOException, or a response whose j() is false, falls back to
 * SplashScreenActivity.runCheckSession. A parsed Transition has its phase, blackout date and
 * shutdown date stored first, and then the phase chooses between the session check and
 * GiveConsentActivity.
 */
package app.callbacks2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import app.util.AppUtils;

import common.helper.AuthHeaderBuilder;

import h.J;
import h.f_2;
import h.g_2;

import com.braravia.asiamalls.DataController;
import com.braravia.asiamalls.activity.GiveConsentActivity;
import com.braravia.asiamalls.activity.SplashScreenActivity;
import com.braravia.asiamalls.model.Transition;

import java.io.IOException;

import sg.com.asiamalls.android.R;

public class TransitionCallback2 implements g_2 {
    public final SplashScreenActivity activity;

    public TransitionCallback2(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(f_2 call, IOException e) {
        SplashScreenActivity.runCheckSession(activity);
    }

    @Override
    public void a(f_2 call, J response) throws IOException {
        if (!response.j()) {
            // Closes g before falling back, since this path does not use it.
            response.g.close();
            SplashScreenActivity.runCheckSession(activity);
            return;
        }

        String json = response.g.o();
        Transition transition = (Transition) AuthHeaderBuilder.fromJson(json, Transition.class);
        int phase = transition.getTransitionPhase();
        AppUtils.setTransitionPhase(activity, phase);
        AppUtils.setTransitionBlackoutDate(activity, transition.getBlackoutDate());

        String shutdownDate = transition.getShutdownDate();
        // apply writes the shutdown date asynchronously, so this callback does not wait for the
        // disk.
        SharedPreferences.Editor editor = activity.getSharedPreferences("ASIA_MALLS", Context.MODE_PRIVATE).edit();
        editor.putString("TRANSITION_SHUTDOWN_DATE", shutdownDate);
        editor.apply();

        // Phase 1 continues the normal splash flow. Any other phase, for example 2, clears the
        // saved mall and opens GiveConsentActivity. Phase 3 additionally clears the last
        // notification id, the profile, the login state and the favourites first.
        if (phase == 1) {
            SplashScreenActivity.runCheckSession(activity);
        } else {
            if (phase == 3) {
                AppUtils.setLastNotificationId(activity, 0);
                AppUtils.saveProfile(activity, null);
                ((DataController) activity.getApplicationContext()).loginState = 0;
                ((DataController) activity.getApplicationContext()).clearFavourites();
            }

            AppUtils.saveMall(activity, null);

            Intent intent = new Intent(activity, GiveConsentActivity.class);
            // CLEAR_TOP with NEW_TASK plus finish() removes the splash screen, and the transition
            // override must follow startActivity directly to apply.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.slide_up, R.anim.stay);
            activity.finish();
        }
    }
}
