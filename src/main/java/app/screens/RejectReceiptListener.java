/*
 * Handles a tap on a transaction in the history list, but only when the fragment's context is a
 * NewTransactionHistoryActivity. From transition phase 2 up, it shows a DualButtonDialog that
 * tints the email address gold and uses EmailAppealListener as its callback. Below phase 2, it
 * stores the list adapter in DataHolder and opens the appeal screen for that item.
 */
package app.screens;

import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.braravia.asiamalls.activity.NewTransactionHistoryActivity;
import com.braravia.asiamalls.model.TransactionHistory;

import app.dialog.DualButtonDialog;
import app.ui.adapters.TransactionHistoryAdapter2;
import app.util.AppUtils;
import app.util.DataHolder;

import sg.com.asiamalls.android.R;

public class RejectReceiptListener implements TransactionHistoryAdapter2.TransactionActionListener {
    public final TransactionListFragment fragment;

    public RejectReceiptListener(TransactionListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTransactionClick(TransactionHistory history, int position) {
        // For any other host activity the tap does nothing.
        if (fragment.context instanceof NewTransactionHistoryActivity) {
            if (AppUtils.getTransitionPhase(fragment.context) >= 2) {
                String message = fragment.getString(R.string.transition_reject_dialog_desc);
                String emailAddress = fragment.getString(R.string.transition_reject_dialog_desc_email);

                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(message);

                // If the message does not contain the address, indexOf gives -1 and no colour is
                // applied; a 20-character address at index 40 turns characters 40 to 59 gold,
                // because the span end is exclusive.
                int labelIndex = message.indexOf(emailAddress);
                if (labelIndex >= 0) {
                    spannableStringBuilder.setSpan(new ForegroundColorSpan(fragment.getResources().getColor(R.color.gold)), labelIndex, labelIndex + emailAddress.length(), 0);
                }

                new DualButtonDialog(fragment.context, fragment.getString(R.string.transition_reject_dialog_title), spannableStringBuilder, fragment.getString(R.string.label_ok), fragment.getString(R.string.transition_reject_dialog_email), new EmailAppealListener(this, history)).show();
            } else {
                DataHolder.getInstance().adapter = TransactionListFragment.getAdapter(fragment);
                ((NewTransactionHistoryActivity) fragment.context).openAppeal(history, position);
            }
        }
    }
}
