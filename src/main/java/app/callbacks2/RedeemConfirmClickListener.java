/*
 * Click listener that asks the user to confirm redeeming the current e-deal in a two-button
 * dialog, with RedeemVoucherDialogCallback handling the answer.
 */
package app.callbacks2;

import android.view.View;

import app.dialog.DualButtonDialog;
import com.braravia.asiamalls.activity.RedeemVoucherDetailsActivity;

import sg.com.asiamalls.android.R;

public class RedeemConfirmClickListener implements View.OnClickListener {
    public final RedeemVoucherDetailsActivity activity;

    public RedeemConfirmClickListener(RedeemVoucherDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String edealDesc = RedeemVoucherDetailsActivity.getEdealsItem(activity).getTitle();
        String edealPrice = String.valueOf(RedeemVoucherDetailsActivity.getEdealsItem(activity).getPoints());
        // The title and the points, converted to text, fill the description's format arguments:
        // title "Coffee" with 500 points gives the arguments "Coffee" and "500".
        new DualButtonDialog(activity, activity.getString(R.string.redeem_edeal_confirmation_title),
                activity.getString(R.string.redeem_edeal_confirmation_desc, edealDesc, edealPrice),
                activity.getString(R.string.answer_yes), activity.getString(R.string.cancel),
                new RedeemVoucherDialogCallback(this)).show();
    }
}
