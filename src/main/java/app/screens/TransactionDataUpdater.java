/*
 * Runs on the UI thread, as TransactionCallback2 posts it there, with one parsed page of
 * transactions. A non-empty page is appended to TransactionListFragment. An empty page ends
 * loading: it sets the flags, dismisses the progress dialog and stops the swipe refresh.
 */
package app.screens;

import com.braravia.asiamalls.model.TransactionData;

import java.util.Arrays;
import java.util.List;

import app.callbacks2.BaseActivity;

public class TransactionDataUpdater implements Runnable
{
  public final TransactionCallback2 owner;
  public final TransactionData data;

  public TransactionDataUpdater(TransactionCallback2 paramTransactionCallback2, TransactionData paramData)
  {
    this.owner = paramTransactionCallback2;
    this.data = paramData;
  }

  public void run()
  {
    if (this.data.getTransactionHistories().length > 0)
    {
      // Arrays.asList gives a fixed-size list view of the array. getTransactionHistories must not
      // return null, because its length is read first.
      List localList = Arrays.asList(this.data.getTransactionHistories());
      TransactionListFragment.appendTransactions(this.owner.fragment, localList);
      return;
    }
    // Reached only for an empty page, because the append branch returns before these steps.
    TransactionListFragment.setLoading(this.owner.fragment, true);
    TransactionListFragment.setLoadingMore(this.owner.fragment, false);
    ((BaseActivity)this.owner.fragment.getActivity()).dismissProgressDialog();
    TransactionListFragment.getSwipeRefresh(this.owner.fragment).setRefreshing(false);
  }
}
