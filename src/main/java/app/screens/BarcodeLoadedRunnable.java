/*
 * On the UI thread, puts the Bitmap built by BarcodeCallback into the fragment's code image view,
 * expands the panel and then dismisses the progress dialog; the fragment's context must be a
 * BaseActivity.
 */
package app.screens;

import android.graphics.Bitmap;

import app.callbacks2.BaseActivity;

public class BarcodeLoadedRunnable implements Runnable {
    public final BarcodeCallback callback;
    public final Bitmap bitmap;

    public BarcodeLoadedRunnable(BarcodeCallback callback, Bitmap bitmap) {
        this.callback = callback;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        RewardFragment.getCodeImage(callback.fragment).setImageBitmap(bitmap);
        RewardFragment.expandPanel(callback.fragment);
        ((BaseActivity) callback.fragment.getContext()).dismissProgressDialog();
    }
}
