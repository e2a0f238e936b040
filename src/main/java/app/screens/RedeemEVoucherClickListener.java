/*
 * Click handler for redeeming e-vouchers: a user without a stored profile gets the membership
 * dialog, while a user with one has the tap logged and is sent to the e-voucher tab screen.
 */
package app.screens;

import android.content.Intent;
import android.view.View;

import com.braravia.asiamalls.activity.RedeemEVoucherTabActivity;

import app.callbacks2.BaseActivity;
import app.dialog2.MembershipDialog;
import app.util.AppUtils;

public class RedeemEVoucherClickListener implements View.OnClickListener {

    public final RewardsFragment fragment;

    public RedeemEVoucherClickListener(RewardsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The profile check runs on every click, so a user who signs up later reaches the redeem
        // screen without recreating this listener.
        if (!AppUtils.hasProfile(RewardsFragment.getActivity(fragment))) { //is not member
            MembershipDialog dialog = new MembershipDialog((BaseActivity) RewardsFragment.getActivity(fragment));
            dialog.show();
        } else {
            ((BaseActivity) RewardsFragment.getActivity(fragment)).logAnalyticsEvent("AMperkz", "AMperkz  Tap Redeem", false);
            Intent redeemEvoucherIntent = new Intent(RewardsFragment.getActivity(fragment), RedeemEVoucherTabActivity.class);
            // The isRedeem extra is set to true for the tab screen to read; the null options
            // Bundle starts it with default launch options.
            redeemEvoucherIntent.putExtra("isRedeem", true);
            fragment.startActivity(redeemEvoucherIntent, null);
        }
    }
}
