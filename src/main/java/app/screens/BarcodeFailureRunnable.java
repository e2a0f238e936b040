/*
 * Posted by BarcodeCallback on an IOException, it only dismisses the progress dialog, so the
 * fragment's context must be a BaseActivity.
 */
package app.screens;

import app.callbacks2.BaseActivity;

public class BarcodeFailureRunnable implements Runnable {
    public final BarcodeCallback callback;

    public BarcodeFailureRunnable(BarcodeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        ((BaseActivity) callback.fragment.getContext()).dismissProgressDialog();
    }
}
