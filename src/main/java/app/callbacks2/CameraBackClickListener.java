/*
 * Makes an on-screen back control behave like the system Back button for the camera screen.
 */
package app.callbacks2;

import android.view.View;

import com.braravia.asiamalls.activity.CameraActivity;

public class CameraBackClickListener implements View.OnClickListener {
    public final CameraActivity activity;

    public CameraBackClickListener(CameraActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        // Delegates to onBackPressed, so any back handling the activity overrides applies here
        // too.
        activity.onBackPressed();
    }
}
