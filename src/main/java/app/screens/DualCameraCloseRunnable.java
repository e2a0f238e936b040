/*
 * Closes the dual camera screen after a photo save, reaching the activity through
 * PhotoSaveRunnable, its CameraCallback and that callback's fragment.
 */
package app.screens;

import android.app.Activity;

import com.braravia.asiamalls.activity.DualCameraActivity;

public class DualCameraCloseRunnable implements Runnable {
    public final PhotoSaveRunnable owner;

    public DualCameraCloseRunnable(PhotoSaveRunnable photoSaveRunnable) {
        this.owner = photoSaveRunnable;
    }


    @Override
    public void run() {
        ((DualCameraActivity) owner.owner.owner.getActivity()).setResult(Activity.RESULT_OK);
        // setResult runs first so RESULT_OK is the result set when the back press finishes the
        // activity; a NullPointerException from the back press is only printed.
        try {
            ((DualCameraActivity) owner.owner.owner.getActivity()).onBackPressed();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

}
