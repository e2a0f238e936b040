/*
 * Handler for the option link on a receipt-processing row, attached on every bind of that row
 * type. It forwards the transaction and the position captured at bind time to the adapter's
 * listener. If that listener is null, it does nothing.
 */
package app.ui.adapters;

import android.view.View;

import app.screens.RejectReceiptListener;

import com.braravia.asiamalls.model.TransactionHistory;

public class OptionClickListener implements View.OnClickListener {
    public final TransactionHistoryAdapter2.ProcessingViewHolder holder;
    public final TransactionHistory history;
    public final int position;

    public OptionClickListener(TransactionHistoryAdapter2.ProcessingViewHolder holder, TransactionHistory history, int position) {
        this.holder = holder;
        this.history = history;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (holder.adapter.listener != null) {
            ((RejectReceiptListener) holder.adapter.listener).onTransactionClick(history, position);
        }
    }
}
