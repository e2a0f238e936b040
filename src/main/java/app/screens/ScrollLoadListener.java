/*
 * On every scroll state change, asks the fragment for the next transaction page. This happens only
 * if the list cannot scroll further down, the end has not been reached and no load is running.
 */
package app.screens;

import android.support.v7.widget.RecyclerView;

class ScrollLoadListener extends RecyclerView.OnScrollListener {
    private final TransactionHistoryFragment fragment;

    ScrollLoadListener(TransactionHistoryFragment sc) {
        this.fragment = sc;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // canScrollVertically(1) checks downward scrolling, so false means the bottom of the list
        // is in view.
        boolean endHasBeenReached = !recyclerView.canScrollVertically(1);
        // The loading check stops repeated state changes from starting overlapping page loads.
        if (endHasBeenReached && !TransactionHistoryFragment.isReachedEnd(this.fragment) && !TransactionHistoryFragment.isLoading(this.fragment)) {
            this.fragment.loadNextPage();
        }
    }
}
