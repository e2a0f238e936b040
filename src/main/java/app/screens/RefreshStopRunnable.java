/*
 * Ends a voucher list load: closes the host's progress dialog and stops the swipe-refresh spinner
 * of VoucherListFragment2.
 */
package app.screens;

import app.callbacks2.BaseActivity;

public class RefreshStopRunnable implements Runnable {
    public final VoucherLimitCallback4 owner;

    public RefreshStopRunnable(VoucherLimitCallback4 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ((BaseActivity) owner.fragment.getContext()).dismissProgressDialog();
        VoucherListFragment2.getSwipeRefresh(owner.fragment).setRefreshing(false);
    }
}
