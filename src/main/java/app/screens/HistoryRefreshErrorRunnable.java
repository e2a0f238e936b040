/*
 * Ends a transaction history load on the UI thread after an error by dismissing the progress
 * dialog and stopping the swipe-refresh spinner; the activity must be a BaseActivity.
 */
package app.screens;

import app.callbacks2.BaseActivity;

public class HistoryRefreshErrorRunnable implements Runnable {
    public final TransactionListFragment fragment;

    public HistoryRefreshErrorRunnable(TransactionListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        ((BaseActivity) fragment.getActivity()).dismissProgressDialog();
        TransactionListFragment.getSwipeRefresh(fragment).setRefreshing(false);
    }
}
