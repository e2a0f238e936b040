/*
 * Handles a tap on the redeemed-vouchers entry of an EVoucherSelectorFragment. It logs an
 * analytics event, then shows a membership dialog to users without a saved profile, or opens the
 * redeem e-voucher tabs for members.
 */
package app.screens;

import android.content.Intent;
import android.view.View;

import com.braravia.asiamalls.activity.RedeemEVoucherTabActivity;
import com.braravia.asiamalls.activity.RedeemListActivity;

import app.callbacks2.BaseActivity;
import app.dialog2.MembershipDialog;
import app.util.AppUtils;

import sg.com.asiamalls.android.R;

public class RedeemVoucherClickListener implements View.OnClickListener{
    public final EVoucherSelectorFragment owner;

    public RedeemVoucherClickListener(EVoucherSelectorFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ((BaseActivity) owner.context)
                .logAnalyticsEvent("E-voucher", "EVoucher  Tap Redeemed Voucher", false);
        // A saved profile is what marks a member here; non-members never reach the activity.
        if (!AppUtils.hasProfile(owner.context)) {
            new MembershipDialog((BaseActivity) owner.context, "evoucher",
                    owner.context.getString(R.string.non_member_e_voucher_dialog_content)).show();
        } else {
            Intent intent = new Intent(owner.context, RedeemEVoucherTabActivity.class);
            intent.putExtra("isRedeem", true);
            intent.putExtra(RedeemListActivity.fragmentKey, RedeemListActivity.voucherFragmentTag);
            owner.startActivity(intent, null);
        }
    }
}
