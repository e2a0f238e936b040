/*
 * Runs on the UI thread, reaching the promotion fragment through the callback. It dismisses the
 * host activity's progress dialog and stops the pull-to-refresh spinner.
 */
package app.screens;

import app.callbacks2.BaseActivity;

public class HideProgressRefreshTask implements Runnable {
	public final TransactionCallback3 listFragment;

	public HideProgressRefreshTask(TransactionCallback3 listFragment) {
		this.listFragment = listFragment;
	}

	@Override public void run() {
		((BaseActivity) listFragment.fragment.getActivity()).dismissProgressDialog();
		PromotionFragment2.getRefreshLayout(listFragment.fragment).setRefreshing(false);
	}
}
