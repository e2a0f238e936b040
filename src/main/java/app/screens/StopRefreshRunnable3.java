/*
 * Runnable that TransactionCallback2 posts when j() is false; it dismisses the activity's progress
 * dialog and stops TransactionListFragment's swipe refresh.
 */
package app.screens;

import app.callbacks2.BaseActivity;

public class StopRefreshRunnable3 implements Runnable
{
  public final TransactionCallback2 owner;

  public StopRefreshRunnable3(TransactionCallback2 paramTransactionCallback2)
  {
    this.owner = paramTransactionCallback2;
  }

  public void run()
  {
    ((BaseActivity)this.owner.fragment.getActivity()).dismissProgressDialog();
    TransactionListFragment.getSwipeRefresh(this.owner.fragment).setRefreshing(false);
  }
}
