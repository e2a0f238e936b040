/*
 * Click listener bound to one appeal screen. Every click, whichever view sent it, calls the
 * activity's static showCameraOption with that screen; the View argument is ignored.
 */
package app.callbacks2;

import android.view.View;

import com.braravia.asiamalls.activity.AppealActivity;

/**
 * Passes clicks on to AppealActivity.showCameraOption.
 */
public class AppealActionClickListener implements View.OnClickListener {
    public final AppealActivity activity;

    public AppealActionClickListener(AppealActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppealActivity.showCameraOption(activity);
    }
}
