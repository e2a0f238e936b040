/*
 * Each click calls the static CameraPreviewActivity.saveCapturedImage for the held activity; the
 * listener keeps no state, so repeated clicks each trigger a new call.
 */
package app.callbacks2;

import android.view.View;

import com.braravia.asiamalls.activity.CameraPreviewActivity;

public class CameraPreviewToggleClickListener implements View.OnClickListener {

    public final CameraPreviewActivity activity;

    public CameraPreviewToggleClickListener(final CameraPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        CameraPreviewActivity.saveCapturedImage(activity);
    }
}
