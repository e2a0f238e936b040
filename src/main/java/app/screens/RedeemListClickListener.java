/*
 * Click handler that logs an analytics tap and opens the redeem list screen, passing the voucher
 * fragment tag under the key that screen defines.
 */
package app.screens;

import android.content.Intent;
import android.view.View;

import com.braravia.asiamalls.activity.RedeemListActivity;

import app.callbacks2.BaseActivity;

public class RedeemListClickListener implements View.OnClickListener {

    public final RewardsFragment fragment;

    public RedeemListClickListener(RewardsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ((BaseActivity) RewardsFragment.getActivity(fragment)).logAnalyticsEvent(
                "AMperkz",
                "AMperkz  Tap EVouchers",
                false);
        Intent redeemListIntent = new Intent(RewardsFragment.getActivity(fragment), RedeemListActivity.class);
        redeemListIntent.putExtra(RedeemListActivity.fragmentKey, RedeemListActivity.voucherFragmentTag);
        // A null options Bundle starts the activity with default launch options.
        fragment.startActivity(redeemListIntent, null);
    }
}
