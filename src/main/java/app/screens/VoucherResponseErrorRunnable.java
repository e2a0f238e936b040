/*
 * Posted by VoucherDataCallback when j() is false; it dismisses the progress dialog and stops the
 * refresh spinner, and the fragment's context must be a BaseActivity.
 */
package app.screens;

import app.callbacks2.BaseActivity;

public class VoucherResponseErrorRunnable implements Runnable {
    public final VoucherDataCallback callback;

    public VoucherResponseErrorRunnable(VoucherDataCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        ((BaseActivity) callback.fragment.getContext()).dismissProgressDialog();
        VoucherListFragment2.getSwipeRefresh(callback.fragment).setRefreshing(false);
    }
}
