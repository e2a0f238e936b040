/*
 * Receives the camera's autofocus result. It passes the success flag to the CameraCaptureFragment
 * held by the given CameraFrameLayout and writes a log line under the "##scan" tag.
 */
package app.dialog2;

import android.hardware.Camera;
import android.util.Log;

import app.screens.CameraCaptureFragment;

import com.braravia.asiamalls.widget.CameraFrameLayout;

public class CameraFocusListener implements Camera.AutoFocusCallback {

    private final CameraFrameLayout layout;

    public CameraFocusListener(CameraFrameLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAutoFocus(boolean b, Camera camera) {
        // b is the success flag from the camera. Both branches hand the same value to
        // showFocusResult and differ only in the log text, so the layout's fragment must be a
        // CameraCaptureFragment.
        if (b) {
            ((CameraCaptureFragment) layout.fragment).showFocusResult(true);
            Log.e("##scan", "Focus success!");
        } else {
            ((CameraCaptureFragment) layout.fragment).showFocusResult(false);
            Log.e("##scan", "Focus failed!");
        }
    }

}
