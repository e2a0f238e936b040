/*
 * Reloads the vouchers of a VoucherListFragment3 whenever its list is pulled to refresh.
 */
package app.screens;

import android.support.v4.widget.SwipeRefreshLayout;

public class RefreshListener8 implements SwipeRefreshLayout.OnRefreshListener{
    public final VoucherListFragment3 owner;

    public RefreshListener8(VoucherListFragment3 owner) {
        this.owner = owner;
    }

    @Override
    public void onRefresh() {
        owner.loadVouchers();
    }
}
