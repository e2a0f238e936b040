/*
 * Posted to end a transaction load on the UI side: it dismisses the activity's progress dialog and
 * stops the TransactionListFragment swipe-refresh spinner.
 */
package app.screens;

import app.callbacks2.BaseActivity;

public class HistoryRefreshEndRunnable implements Runnable {
    public final TransactionCallback owner;

    public HistoryRefreshEndRunnable(TransactionCallback transactionCallback) {
        owner = transactionCallback;
    }

    @Override
    public void run() {
        ((BaseActivity) owner.fragment.getActivity()).dismissProgressDialog();
        TransactionListFragment.getSwipeRefresh(owner.fragment).setRefreshing(false);
    }
}
