/*
 * Raises the voucher quantity shown in the activity by one, with no upper limit in this handler.
 * It then shows the new total points and passes the points balance and that total to the
 * activity's redeem button update.
 */
package app.callbacks2;

import android.view.View;
import android.widget.TextView;

import com.braravia.asiamalls.activity.RedeemVoucherActivity;
import com.braravia.asiamalls.model.Profile;

public class VoucherIncrementClickListener implements View.OnClickListener {
    public final RedeemVoucherActivity activity;
    public final int pointsPerUnit;
    public final TextView pointsView;
    public final Profile profile;

    public VoucherIncrementClickListener(RedeemVoucherActivity activity, int pointsPerUnit, TextView pointsView, Profile profile) {
        this.activity = activity;
        this.pointsPerUnit = pointsPerUnit;
        this.pointsView = pointsView;
        this.profile = profile;
    }

    @Override
    public void onClick(View view) {
        // Text in the amount view that isn't a number throws NumberFormatException here.
        int newAmount = Integer.valueOf(RedeemVoucherActivity.getAmountText(activity).getText().toString().trim());
        newAmount++;

        RedeemVoucherActivity.getAmountText(activity).setText(String.valueOf(newAmount));
        // For example, quantity 2 at 50 points per unit becomes quantity 3 and a total of 150.
        int newValue = Integer.valueOf(newAmount * pointsPerUnit);
        pointsView.setText(String.valueOf(newValue));
        RedeemVoucherActivity.callUpdateRedeemButton(activity, Integer.valueOf(profile.getPointsBalance()), newValue);
    }
}
