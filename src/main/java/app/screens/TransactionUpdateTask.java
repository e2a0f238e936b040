/*
 * Applies a transaction response to the promotion screen: the histories array becomes the screen's
 * transaction list, then the pull-to-refresh spinner stops. The owning callback supplies the
 * target fragment.
 */
package app.screens;

import com.braravia.asiamalls.model.TransactionData;

import java.util.Arrays;

public class TransactionUpdateTask implements Runnable {
	private final TransactionCallback3 owner;
	private final TransactionData transactionData;

	public TransactionUpdateTask(TransactionCallback3 callback, TransactionData transactionData) {
		owner = callback;
		this.transactionData = transactionData;
	}

	@Override
	public void run() {
		// Arrays.asList gives a fixed-size list backed by the response's array rather than a copy.
		PromotionFragment2.setTransactions(owner.fragment,
				Arrays.asList(transactionData.getTransactionHistories()));
		PromotionFragment2.getRefreshLayout(owner.fragment).setRefreshing(false);
	}
}
