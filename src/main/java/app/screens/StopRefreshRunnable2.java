/*
 * Ends a transaction list load: closes the host activity's progress dialog and stops
 * TransactionListFragment's swipe-refresh spinner.
 */
package app.screens;

import app.callbacks2.BaseActivity;

public class StopRefreshRunnable2 implements Runnable {
    public final TransactionCallback2 owner;

    public StopRefreshRunnable2(TransactionCallback2 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ((BaseActivity) owner.fragment.getActivity()).dismissProgressDialog();
        TransactionListFragment.getSwipeRefresh(owner.fragment).setRefreshing(false);
    }
}
