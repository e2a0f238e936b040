/*
 * Shows the splash layout and, after the delay, hands control to SplashRunnable.
 * DataController.isLoading is set to true in onCreate and cleared in onPause. runLoadConfig and
 * runCheckSession are static entry points that let code outside the class start the private config
 * and session steps. The session step either requests the user profile when one is stored or goes
 * straight to the home or tutorial screen.
 */
package com.braravia.asiamalls.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;

import app.callbacks2.BaseActivity;
import app.callbacks2.SplashProfileCallback;
import app.callbacks2.SplashRunnable;
import app.callbacks2.TransitionCallback2;
import app.callbacks2.VersionCheckCallback;
import app.util.ApiRequests;
import app.util.AppUtils;

import com.braravia.asiamalls.DataController;

import h.D;
import h.f_2;

import sg.com.asiamalls.android.R;

public class SplashScreenActivity extends BaseActivity
{
    private Handler handler;
    private Runnable splashRunnable;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        ((DataController) getApplicationContext()).isLoading = true;

        setContentView(R.layout.splash_screen_activity);

        // continue the startup flow after a 2000 ms delay
        handler = new Handler();
        splashRunnable = new SplashRunnable(this);
        handler.postDelayed(splashRunnable, 2000);
    }

    @Override
    public void onPause()
    {
        super.onPause();
        ((DataController) getApplicationContext()).isLoading = false;
    }

    @Override
    public void onDestroy()
    {
        if (handler != null)
        {
            // Drops the pending runnable so the startup flow does not continue after the activity
            // is gone.
            handler.removeCallbacks(splashRunnable);
        }
        super.onDestroy();
    }

    public static void runLoadConfig(SplashScreenActivity activity)
    {
        activity.loadConfig();
    }

    private void loadConfig()
    {
        // Builds the version-check request from this activity and passes a VersionCheckCallback
        // bound to this activity into the resulting call object.
        final f_2 call = ApiRequests.getClient().a(ApiRequests.getVersionCheckRequest(this));
        ((D) call).a(new VersionCheckCallback(this));
    }

    public static void runCheckSession(SplashScreenActivity activity)
    {
        activity.checkSessionAndLoad();
    }

    private void checkSessionAndLoad()
    {
        // With a stored profile, a profile request is built and given a SplashProfileCallback.
        // Without one, storage is marked as updated and navigation happens at once.
        if (AppUtils.getProfile(this) != null)
        {
            final f_2 call = ApiRequests.getClient().a(ApiRequests.getUserProfileRequest(this));
            ((D) call).a(new SplashProfileCallback(this));
        }
        else
        {
            AppUtils.markStorageUpdated(this);

            openHomeOrTutorial();
        }
    }

    /**
     * Clears the saved popup time in the ASIA_MALLS preferences, then resets the transition phase
     * to 1, consent to false and the blackout date to empty. All of this happens before the
     * transition request is built with a TransitionCallback2 attached.
     */
    public void resetAndFetch()
    {
        final SharedPreferences.Editor edit = getSharedPreferences("ASIA_MALLS", MODE_PRIVATE).edit();
        edit.putString("TRANSITION_POPUP_DATETIME", "");
        // apply updates the in-memory preferences immediately and writes them to disk in the
        // background.
        edit.apply();

        AppUtils.setTransitionPhase(this, 1);
        AppUtils.setTransitionConsentClicked(this, false);
        AppUtils.setTransitionBlackoutDate(this, "");

        final f_2 call = ApiRequests.getClient().a(ApiRequests.getTransitionRequest(this));
        ((D) call).a(new TransitionCallback2(this));
    }

}
