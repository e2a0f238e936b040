/*
 * Applies a parsed transaction page on the UI thread. A non-empty history array goes to
 * addTransactions as a list; a null or empty array marks the end of the history, clears the
 * loading flag, and dismisses the progress dialog and refresh spinner.
 */
package app.screens;

import com.braravia.asiamalls.model.TransactionData;

import java.util.Arrays;

import app.callbacks2.BaseActivity;

public class TransactionHistoryRunnable implements Runnable {
    public final TransactionHistoryCallback owner;
    public final TransactionData data;

    public TransactionHistoryRunnable(TransactionHistoryCallback transactionHistoryCallback, TransactionData data) {
        this.owner = transactionHistoryCallback;
        this.data = data;
    }


    @Override
    public void run() {
        if (data.getTransactionHistories() != null && data.getTransactionHistories().length > 0) {
            owner.owner.addTransactions(Arrays.asList(data.getTransactionHistories()));
            // The return leaves the end, loading and spinner state untouched for a non-empty page.
            return;
        }
        TransactionHistoryFragment.setReachedEnd(owner.owner, true);
        TransactionHistoryFragment.setLoading(owner.owner, false);
        ((BaseActivity) owner.owner.getActivity()).dismissProgressDialog();
        TransactionHistoryFragment.getSwipeRefresh(owner.owner).setRefreshing(false);
    }

}
