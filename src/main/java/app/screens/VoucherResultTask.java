/*
 * Shows a parsed voucher response on the UI thread. A non-empty array makes the list visible,
 * hides the empty text and passes the vouchers to showVouchers; an empty array shows the empty
 * state.
 */
package app.screens;

import android.view.View;

import com.braravia.asiamalls.model.VoucherData;

import app.callbacks2.BaseActivity;

import java.util.Arrays;

public class VoucherResultTask implements Runnable {
	public final VoucherCallback2 voucherCallback;
	public final VoucherData voucherData;

	public VoucherResultTask(VoucherCallback2 voucherCallback, VoucherData voucherData) {
		this.voucherCallback = voucherCallback;
		this.voucherData = voucherData;
	}

	@Override public void run() {
		// Both branches then dismiss the progress dialog and stop the refresh spinner.
		if (voucherData.getVouchers().length > 0) {
			VoucherListFragment3.getRecyclerView(voucherCallback.voucherFragment).setVisibility(View.VISIBLE);
			VoucherListFragment3.getEmptyText(voucherCallback.voucherFragment).setVisibility(View.GONE);
			// Arrays.asList gives a fixed-size list view backed by the parsed array.
			voucherCallback.voucherFragment.showVouchers(Arrays.asList(voucherData.getVouchers()));
		} else {
			VoucherListFragment3.showEmptyState(voucherCallback.voucherFragment);
		}
		((BaseActivity) voucherCallback.voucherFragment.getActivity()).dismissProgressDialog();
		VoucherListFragment3.getSwipeRefresh(voucherCallback.voucherFragment).setRefreshing(false);
	}
}
