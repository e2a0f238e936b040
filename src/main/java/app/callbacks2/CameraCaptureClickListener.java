/*
 * Click handler on the camera screen that routes the tap to the activity's help screen.
 */
package app.callbacks2;

import android.view.View;

import com.braravia.asiamalls.activity.CameraActivity;

public class CameraCaptureClickListener implements View.OnClickListener {
    /**
     * Host activity passed to openHelp; it is the only state this listener keeps.
     */
    public final CameraActivity activity;

    public CameraCaptureClickListener(CameraActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        // Opens the camera help. CameraShutterClickListener takes the picture.
        CameraActivity.openHelp(activity);
    }
}
