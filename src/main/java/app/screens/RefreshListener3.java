/*
 * On swipe-to-refresh in a TransactionListFragment, resets its page to 1 and clears its loading
 * flag. If the parent TransactionPointFragment is set, it then reloads the first history page and
 * the pending transactions on whichever child fragments exist.
 */
package app.screens;

import android.support.v4.widget.SwipeRefreshLayout;

class RefreshListener3 implements SwipeRefreshLayout.OnRefreshListener {

  private final TransactionListFragment owner;

  RefreshListener3(TransactionListFragment owner) {
    this.owner = owner;
  }

  @Override public void onRefresh() {
    TransactionListFragment.setPage(owner, 1);
    TransactionListFragment.setLoading(owner, false);
    if (TransactionListFragment.getParentListener(owner) != null) {
      TransactionPointFragment tf = TransactionListFragment.getParentListener(owner);
      if (tf.historyFragment != null) {
        tf.historyFragment.loadFirstPage();
      }
      if (tf.pendingFragment != null) {
        tf.pendingFragment.loadTransactions();
      }
    }
  }
}
