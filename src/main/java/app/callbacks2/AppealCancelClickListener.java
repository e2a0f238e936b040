/*
 * Click listener bound to one appeal screen. Every click, whichever view sent it, calls the
 * activity's static checkStoragePermission with that screen and does nothing else.
 */
package app.callbacks2;

import android.view.View;

import com.braravia.asiamalls.activity.AppealActivity;

/**
 * Passes clicks on to AppealActivity.checkStoragePermission.
 */
public class AppealCancelClickListener implements View.OnClickListener {
    public final AppealActivity activity;

    public AppealCancelClickListener(AppealActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppealActivity.checkStoragePermission(activity);
    }
}
