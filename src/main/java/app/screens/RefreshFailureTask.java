/*
 * Runs on the UI thread when a transaction history request fails. It dismisses the activity's
 * progress dialog and stops the owner fragment's swipe-refresh spinner.
 */
package app.screens;

import app.callbacks2.BaseActivity;

class RefreshFailureTask implements Runnable {
    private final TransactionHistoryCallback callback;

    RefreshFailureTask(TransactionHistoryCallback qc) {
        this.callback = qc;
    }

    @Override
    public void run() {
        ((BaseActivity) this.callback.owner.getActivity()).dismissProgressDialog();
        TransactionHistoryFragment.getSwipeRefresh(this.callback.owner).setRefreshing(false);
    }
}
