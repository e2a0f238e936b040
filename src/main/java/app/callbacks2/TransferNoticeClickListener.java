/*
 * Click listener on the voucher usage screen that shows the transfer notice as a two-button
 * dialog, with TransferNoticeDialogListener handling the answers.
 */
package app.callbacks2;

import android.view.View;

import app.dialog.DualButtonDialog;
import com.braravia.asiamalls.activity.UseVoucherDetailsActivity;

import sg.com.asiamalls.android.R;

public class TransferNoticeClickListener implements View.OnClickListener {
    public final UseVoucherDetailsActivity activity;

    public TransferNoticeClickListener(UseVoucherDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The yes and no labels come from the transfer notice strings, and the final true is
        // passed straight through to DualButtonDialog.
        new DualButtonDialog(activity, activity.getString(R.string.transition_transfer_notice_dialog_title),
                activity.getString(R.string.transition_transfer_notice_dialog_desc),
                activity.getString(R.string.transition_transfer_notice_dialog_yes),
                activity.getString(R.string.transition_transfer_notice_dialog_no),
                new TransferNoticeDialogListener(this), true).show();
    }
}
