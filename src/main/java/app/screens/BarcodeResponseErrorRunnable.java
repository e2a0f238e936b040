/*
 * Posted by BarcodeCallback when j() is false on the response: it dismisses the progress dialog,
 * then lets RewardFragment.showPasswordError update the fragment.
 */
package app.screens;

import app.callbacks2.BaseActivity;

public class BarcodeResponseErrorRunnable implements Runnable {
    public final BarcodeCallback callback;

    public BarcodeResponseErrorRunnable(BarcodeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        ((BaseActivity) callback.fragment.getContext()).dismissProgressDialog();
        RewardFragment.showPasswordError(callback.fragment);
    }
}
