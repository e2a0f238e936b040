/*
 * Click handler for the camera shutter control that asks the activity's camera fragment to capture
 * a picture.
 */
package app.callbacks2;

import android.view.View;

import com.braravia.asiamalls.activity.CameraActivity;

public class CameraShutterClickListener implements View.OnClickListener {
    /**
     * The camera fragment is fetched from this activity at click time rather than stored in the
     * listener.
     */
    public final CameraActivity activity;

    public CameraShutterClickListener(CameraActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        // Takes a picture straight through the camera fragment.
        CameraActivity.getCameraFragment(activity).capturePicture();
    }
}
