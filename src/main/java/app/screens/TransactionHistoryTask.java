package app.screens;

import com.braravia.asiamalls.model.TransactionData;

import java.util.Arrays;

import app.callbacks2.BaseActivity;

/**
 * Runnable that passes the histories from a TransactionData to the history fragment, then
 * dismisses the progress dialog and stops the swipe-refresh spinner. The fragment receives a
 * fixed-size list backed by the returned array. If that array is null, Arrays.asList throws a
 * NullPointerException before the dialog is dismissed.
 */
public class TransactionHistoryTask implements Runnable {

    public final TransactionLookupCallback parent;
    public final TransactionData data;

    public TransactionHistoryTask(TransactionLookupCallback parent, TransactionData data) {
        this.parent = parent;
        this.data = data;
    }

    @Override
    public void run() {
        parent.fragment.showTransactions(
                Arrays.asList(data.getTransactionHistories()));

        ((BaseActivity) parent.fragment.getActivity()).dismissProgressDialog();
        TransactionHistoryFragment.getSwipeRefresh(parent.fragment).setRefreshing(false);
    }

}
