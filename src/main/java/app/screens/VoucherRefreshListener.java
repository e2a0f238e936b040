/*
 * Connects the voucher list's pull-to-refresh gesture to VoucherListFragment2.loadVouchers, which
 * fetches the vouchers again.
 */
package app.screens;

import android.support.v4.widget.SwipeRefreshLayout;

public class VoucherRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final VoucherListFragment2 host;

    public VoucherRefreshListener(VoucherListFragment2 voucherListFragment2) {
        host = voucherListFragment2;
    }
    @Override
    public void onRefresh() {
        VoucherListFragment2.loadVouchers(host);
    }
}
