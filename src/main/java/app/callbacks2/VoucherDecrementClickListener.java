/*
 * Lowers the voucher quantity shown in the activity by one, never below 1. It then shows the new
 * total points and passes the points balance and that total to the activity's redeem button
 * update.
 */
package app.callbacks2;

import android.view.View;
import android.widget.TextView;

import com.braravia.asiamalls.activity.RedeemVoucherActivity;
import com.braravia.asiamalls.model.Profile;

public class VoucherDecrementClickListener implements View.OnClickListener {
    public final RedeemVoucherActivity activity;
    public final int amount;
    public final TextView pointsView;
    public final Profile profile;

    public VoucherDecrementClickListener(RedeemVoucherActivity activity, int amount, TextView pointsView, Profile profile) {
        this.activity = activity;
        this.amount = amount;
        this.pointsView = pointsView;
        this.profile = profile;
    }

    @Override
    public void onClick(View view) {
        // The quantity is held only in the amount text view; text that isn't a number throws
        // NumberFormatException here.
        int newAmount = Integer.valueOf(RedeemVoucherActivity.getAmountText(activity).getText().toString().trim());
        if (newAmount == 1) {
            return;
        }
        newAmount--;
        // amount is points per voucher. For example, 50 points at quantity 3 becomes quantity 2
        // and a total of 100.
        int newValue = Integer.valueOf(amount * newAmount);
        RedeemVoucherActivity.getAmountText(activity).setText(String.valueOf(newAmount));
        pointsView.setText(String.valueOf(newValue));
        RedeemVoucherActivity.callUpdateRedeemButton(activity, Integer.valueOf(profile.getPointsBalance()), newValue);
    }
}
