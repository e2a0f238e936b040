/*
 * Handles the buy-e-voucher tap by logging an analytics event first. A user without a saved
 * profile is sent to sign-up. Any other user gets RedeemEVoucherTabActivity with isRedeem set to
 * false and the redeem fragment tag.
 */
package app.screens;

import android.content.Intent;
import android.view.View;

import com.braravia.asiamalls.activity.RedeemEVoucherTabActivity;
import com.braravia.asiamalls.activity.RedeemListActivity;

import app.callbacks2.BaseActivity;
import app.util.AppUtils;

public class EVoucherClickListener implements View.OnClickListener {

    public final EVoucherSelectorFragment owner;

    public EVoucherClickListener(EVoucherSelectorFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ((BaseActivity) owner.context).logAnalyticsEvent("E-voucher", "EVoucher  Tap Buy EVoucher", false);
        if (!AppUtils.hasProfile(owner.context)) {
            ((BaseActivity) owner.context).openSignUp(111);
        } else {
            Intent intent = new Intent(owner.context, RedeemEVoucherTabActivity.class);
            intent.putExtra("isRedeem", false);
            intent.putExtra(RedeemListActivity.fragmentKey, RedeemListActivity.redeemFragmentTag);
            // Started through the fragment with a null options Bundle, so no extra launch options
            // are passed.
            owner.startActivity(intent, null);
        }
    }
}
