package app.screens;

import android.support.v4.widget.SwipeRefreshLayout;

/**
 * Swipe-to-refresh handler for the transaction history list. It resets paging to page 1 and clears
 * the reached-end flag, then asks the parent TransactionPointFragment to reload both its history
 * and pending children.
 */
public class RefreshListener2 implements SwipeRefreshLayout.OnRefreshListener {

    public final TransactionHistoryFragment parent;

    public RefreshListener2(TransactionHistoryFragment parent) {
        this.parent = parent;
    }

    @Override
    public void onRefresh() {
        TransactionHistoryFragment.setPage(parent, 1);
        TransactionHistoryFragment.setReachedEnd(parent, false);

        // Without a parent fragment, only the paging is reset and nothing reloads. Each child that
        // is still null is skipped.
        if (parent.parentFragment != null) {
            TransactionPointFragment ptf = parent.parentFragment;
            if (ptf.historyFragment != null) {
                ptf.historyFragment.loadFirstPage();
            }
            if (ptf.pendingFragment != null) {
                ptf.pendingFragment.loadTransactions();
            }
        }
    }
}
