/*
 * Swipe-refresh listener that keeps the spinner showing and reruns the redeemed-voucher load. The
 * fragment's request callback clears the spinner afterwards.
 */
package app.screens;

import android.support.v4.widget.SwipeRefreshLayout;

class RefreshDelegate implements SwipeRefreshLayout.OnRefreshListener {
    private final RedeemListFragment fragment;

    RefreshDelegate(RedeemListFragment kf) {
        this.fragment = kf;
    }

    @Override
    public void onRefresh() {
        RedeemListFragment.getRefreshLayout(this.fragment).setRefreshing(true);
        RedeemListFragment.reloadVouchers(this.fragment);
    }
}
