/*
 * Runnable that reruns the static initViews on the voucher list screen held by its
 * VoucherListCallback, so the view rebuild can be queued on another thread, such as the UI thread.
 */
package app.callbacks2;

import com.braravia.asiamalls.activity.BuyVoucherListActivity;

public class BuyVoucherListRefreshRunnable implements Runnable {
    public final VoucherListCallback parent;

    public BuyVoucherListRefreshRunnable(VoucherListCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        BuyVoucherListActivity.initViews(parent.activity);
    }
}
