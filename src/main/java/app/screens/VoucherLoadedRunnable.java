/*
 * Shows the vouchers from a parsed VoucherData on the UI thread, then dismisses the progress
 * dialog and stops the swipe-refresh spinner.
 */
package app.screens;

import com.braravia.asiamalls.model.VoucherData;

import java.util.Arrays;

import app.callbacks2.BaseActivity;

public class VoucherLoadedRunnable implements Runnable {
    public final VoucherDataCallback callback;
    public final VoucherData voucherData;

    public VoucherLoadedRunnable(VoucherDataCallback callback, VoucherData voucherData) {
        this.callback = callback;
        this.voucherData = voucherData;
    }

    @Override
    public void run() {
        // Arrays.asList gives a fixed-size list backed by the array, so items cannot be added or
        // removed through it, and a null array would throw NullPointerException here.
        VoucherListFragment2.showVouchers(callback.fragment, Arrays.asList(voucherData.getVouchers()));
        ((BaseActivity) callback.fragment.getContext()).dismissProgressDialog();
        VoucherListFragment2.getSwipeRefresh(callback.fragment).setRefreshing(false);
    }
}
