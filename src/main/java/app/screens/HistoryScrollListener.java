/*
 * Requests the next page of transaction history when the list reaches its bottom and no load is in
 * progress.
 */
package app.screens;

import android.support.v7.widget.RecyclerView;

public class HistoryScrollListener extends RecyclerView.OnScrollListener {
    public final TransactionListFragment historyFragment;

    public HistoryScrollListener(TransactionListFragment historyFragment) {
        this.historyFragment = historyFragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // canScrollVertically(1) is false at the bottom, and the two loading flags keep a second
        // page request from starting while one is already running.
        if (!recyclerView.canScrollVertically(1)) {
            if (!TransactionListFragment.isLoading(historyFragment) && !TransactionListFragment.isLoadingMore(historyFragment)) {
                TransactionListFragment.loadNextPage(historyFragment);
            }
        }
    }
}
