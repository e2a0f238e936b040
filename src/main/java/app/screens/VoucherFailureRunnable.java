/*
 * Ends a voucher load on the UI thread after a failure by dismissing the progress dialog and
 * stopping the swipe-refresh spinner; the fragment's context must be a BaseActivity.
 */
package app.screens;

import app.callbacks2.BaseActivity;

public class VoucherFailureRunnable implements Runnable {
    public final VoucherDataCallback callback;

    public VoucherFailureRunnable(VoucherDataCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        ((BaseActivity) callback.fragment.getContext()).dismissProgressDialog();
        VoucherListFragment2.getSwipeRefresh(callback.fragment).setRefreshing(false);
    }
}
