/*
 * When run, hides the camera fragment's focus indicator and then sets focusReady on its preview
 * frame. Both are reached through static accessors on CameraCaptureFragment.
 */
package app.screens;

import android.view.View;

public class HideAndFlagRunnable implements Runnable {
    public final CameraCaptureFragment fragment;

    public HideAndFlagRunnable(CameraCaptureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        CameraCaptureFragment.getFocusPoint(fragment).setVisibility(View.GONE);
        CameraCaptureFragment.getPreviewFrame(fragment).focusReady = true;
    }
}
