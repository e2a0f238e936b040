/*
 * When run, dismisses the host BaseActivity's progress dialog and stops the owning
 * TransactionHistoryFragment's refresh indicator; appendTransactions posts it to the UI thread.
 */
package app.screens;

import app.callbacks2.BaseActivity;

class StopRefreshRunnable implements Runnable {

  private final TransactionHistoryFragment owner;

  StopRefreshRunnable(TransactionHistoryFragment owner) {
    this.owner = owner;
  }

  @Override public void run() {
    ((BaseActivity) owner.getActivity()).dismissProgressDialog();
    owner.swipeRefresh.setRefreshing(false);
  }
}
