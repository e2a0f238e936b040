/*
 * Sends a click on the camera preview screen to that activity's onBackPressed, so the view has the
 * same effect as the system back action.
 */
package app.callbacks2;

import android.view.View;

import com.braravia.asiamalls.activity.CameraPreviewActivity;

public class CameraPreviewBackListener implements View.OnClickListener {

    public final CameraPreviewActivity activity;

    public CameraPreviewBackListener(final CameraPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
