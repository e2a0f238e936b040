/*
 * Posted task that passes a response's transaction histories to
 * TransactionListFragment.showTransactions. Arrays.asList wraps the array in a fixed-size view
 * without copying it.
 */
package app.screens;

import com.braravia.asiamalls.model.TransactionData;

import java.util.Arrays;

public class TransactionHistoryRunnable2 implements Runnable {
    public final TransactionCallback owner;
    public final TransactionData data;

    public TransactionHistoryRunnable2(TransactionCallback transactionCallback, TransactionData transactionData) {
        owner = transactionCallback;
        data = transactionData;
    }

    @Override
    public void run() {
        TransactionListFragment.showTransactions(owner.fragment, Arrays.asList(data.getTransactionHistories()));
    }
}
