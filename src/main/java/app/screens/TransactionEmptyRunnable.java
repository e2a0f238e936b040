/*
 * Used when the transaction history reply has j() false: dismisses the progress dialog and stops
 * the pull-to-refresh spinner on the UI thread.
 */
package app.screens;

import app.callbacks2.BaseActivity;

public class TransactionEmptyRunnable implements Runnable {
    public final TransactionHistoryCallback owner;

    public TransactionEmptyRunnable(TransactionHistoryCallback transactionHistoryCallback) {
        this.owner = transactionHistoryCallback;
    }


    @Override
    public void run() {
        ((BaseActivity) owner.owner.getActivity()).dismissProgressDialog();
        TransactionHistoryFragment.getSwipeRefresh(owner.owner).setRefreshing(false);
    }

}
