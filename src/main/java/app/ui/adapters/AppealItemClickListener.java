/*
 * Click handler for an appealed receipt row. It is attached by TransactionHistoryAdapter2 only
 * when the transition phase is 2 or more. It forwards the transaction and the position captured at
 * bind time to the owning adapter's listener. If that listener is null, the tap does nothing.
 */
package app.ui.adapters;

import android.view.View;

import app.screens.RejectReceiptListener;

import com.braravia.asiamalls.model.TransactionHistory;

public class AppealItemClickListener implements View.OnClickListener {
    public final TransactionHistoryAdapter2.ProcessingViewHolder holder;
    public final TransactionHistory history;
    public final int position;

    public AppealItemClickListener(TransactionHistoryAdapter2.ProcessingViewHolder holder, TransactionHistory history, int position) {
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
