/*
 * Runs on the UI thread after the voucher request returns a response for which response.j() is
 * false. It dismisses the progress dialog, stops the swipe-refresh spinner and shows the empty
 * state, then opens a one-button error dialog.
 */
package app.screens;

import app.callbacks2.BaseActivity;
import app.dialog.SingleButtonDialog;

import sg.com.asiamalls.android.R;

public class ErrorDisplayTask implements Runnable {
	public final VoucherCallback2 voucherCallback;
	public final h.J response;

	public ErrorDisplayTask(VoucherCallback2 voucherCallback, h.J response) {
		this.voucherCallback = voucherCallback;
		this.response = response;
	}

	@Override public void run() {
		((BaseActivity) voucherCallback.voucherFragment.getActivity()).dismissProgressDialog();
		VoucherListFragment3.getSwipeRefresh(voucherCallback.voucherFragment).setRefreshing(false);
		VoucherListFragment3.showEmptyState(voucherCallback.voucherFragment);
		VoucherListFragment3 fragment = voucherCallback.voucherFragment;
		// The dialog message comes from the response's d field; the title and button label come
		// from string resources.
		new SingleButtonDialog(fragment.context, fragment.getString(R.string.label_error), response.d, fragment.getString(R.string.dialog_action_ok),
				false, null).show();
	}
}
