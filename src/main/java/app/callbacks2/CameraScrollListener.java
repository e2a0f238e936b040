/*
 * Switches the dual camera screen between camera and QR scanner modes from the scroll position of
 * its list. Each scroll event sets the mode from the visible range, and applies it only when it
 * differs from the fragment's current mode.
 */
package app.callbacks2;

import android.support.v7.widget.RecyclerView;

import com.braravia.asiamalls.activity.DualCameraActivity;

public class CameraScrollListener extends RecyclerView.OnScrollListener {
    public final DualCameraActivity activity;

    public CameraScrollListener(DualCameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // When the first visible item is 0, the target becomes the camera.
        if (DualCameraActivity.getLayoutManager(activity).findFirstVisibleItemPosition() == 0) {
            DualCameraActivity.setMode(activity, DualCameraActivity.ScanMode.CAMERA);
            // Comparing with the fragment's mode keeps the same mode from being re-applied on
            // every scroll callback.
            if (DualCameraActivity.getFragmentMode(activity) != DualCameraActivity.getMode(activity)) {
                DualCameraActivity.applyMode(activity);
            }
        }
        // When the last visible item is 3, the target becomes the QR scanner.
        if (DualCameraActivity.getLayoutManager(activity).findLastVisibleItemPosition() == 3) {
            DualCameraActivity.setMode(activity, DualCameraActivity.ScanMode.QR_CODE_SCANNER);
            if (DualCameraActivity.getFragmentMode(activity) != DualCameraActivity.getMode(activity)) {
                DualCameraActivity.applyMode(activity);
            }
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // do nothing
    }
}
