package app.screens;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Swipe-to-refresh handler for the voucher list. It keeps the spinner showing and re-requests the
 * available vouchers. VoucherLoadCallback stops the spinner when the request succeeds or fails.
 */
public class RefreshStarter implements SwipeRefreshLayout.OnRefreshListener {

    public final VoucherListFragment parent;

    public RefreshStarter(VoucherListFragment fragment) {
        this.parent = fragment;
    }

    @Override
    public void onRefresh() {
        VoucherListFragment.getSwipeRefresh(parent).setRefreshing(true);
        VoucherListFragment.reloadVouchers(parent);
    }
}
