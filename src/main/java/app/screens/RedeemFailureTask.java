/*
 * Runs on the UI thread after a failed transaction lookup. It dismisses the activity's progress
 * dialog and stops the transaction history spinner, so the user can pull again.
 */
package app.screens;

import app.callbacks2.BaseActivity;

class RedeemFailureTask implements Runnable {
    private final TransactionLookupCallback callback;

    RedeemFailureTask(TransactionLookupCallback lc) {
        this.callback = lc;
    }

    @Override
    public void run() {
        ((BaseActivity) this.callback.fragment.getActivity()).dismissProgressDialog();
        TransactionHistoryFragment.getSwipeRefresh(this.callback.fragment).setRefreshing(false);
    }
}
