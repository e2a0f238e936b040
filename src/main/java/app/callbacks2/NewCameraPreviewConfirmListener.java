/*
 * Callback for a two-button dialog on the camera preview screen. Either choice deletes the
 * temporary image first and then closes the screen.
 */
package app.callbacks2;

import com.braravia.asiamalls.activity.NewCameraPreviewActivity;

import app.dialog.DualButtonDialog;

public class NewCameraPreviewConfirmListener implements DualButtonDialog.DualButtonCallback {
    public final NewCameraPreviewActivity activity;

    public NewCameraPreviewConfirmListener(NewCameraPreviewActivity newCameraPreviewActivity) {
        this.activity = newCameraPreviewActivity;
    }

    @Override
    public void onConfirm() {
        NewCameraPreviewActivity.clearTempImage(activity);
        // -1 is Activity.RESULT_OK; it is set before finish so the caller receives it, while
        // cancel sets no result.
        activity.setResult(-1);
        activity.finish();
    }

    @Override
    public void onCancel() {
        NewCameraPreviewActivity.clearTempImage(activity);
        activity.finish();
    }
}
