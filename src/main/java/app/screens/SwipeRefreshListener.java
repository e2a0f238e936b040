/*
 * On a pull to refresh, keeps the spinner showing and starts loadVouchers on the
 * RedeemVoucherFragment; the spinner is not stopped here.
 */
package app.screens;

import android.support.v4.widget.SwipeRefreshLayout;

public class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final RedeemVoucherFragment owner;

    public SwipeRefreshListener(RedeemVoucherFragment redeemVoucherFragment) {
        this.owner = redeemVoucherFragment;
    }


    @Override
    public void onRefresh() {
        RedeemVoucherFragment.getSwipeRefresh(owner).setRefreshing(true);
        owner.loadVouchers();
    }

}
