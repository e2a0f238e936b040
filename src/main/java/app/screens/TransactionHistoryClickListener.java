/*
 * Handles the transaction-history button: each tap logs an analytics event, then shows
 * MembershipDialog if no profile is stored, or otherwise opens TransactionHistoryActivity with the
 * enter and exit animations.
 */
package app.screens;

import android.content.Intent;
import android.view.View;

import app.callbacks2.BaseActivity;
import app.dialog2.MembershipDialog;
import app.util.AppUtils;

import com.braravia.asiamalls.activity.TransactionHistoryActivity;

import sg.com.asiamalls.android.R;

public class TransactionHistoryClickListener implements View.OnClickListener {
    public final RewardsFragment fragment;

    public TransactionHistoryClickListener(RewardsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ((BaseActivity) RewardsFragment.getActivity(fragment)).logAnalyticsEvent("AMperkz", "AMperkz "+ " Tap Transaction History", false);
        // The event is logged before the profile check, so taps without a profile are counted too.
        if (!AppUtils.hasProfile(RewardsFragment.getActivity(fragment))) {
            new MembershipDialog((BaseActivity) RewardsFragment.getActivity(fragment)).show();
        } else {
            Intent transactionIntent = new Intent(RewardsFragment.getActivity(fragment), TransactionHistoryActivity.class);
            // A null options Bundle gives a plain launch, and the overridePendingTransition call
            // that follows applies the enter/exit animation to it.
            fragment.startActivity(transactionIntent, null);
            ((BaseActivity) RewardsFragment.getActivity(fragment)).overridePendingTransition(R.anim.enter, R.anim.exit);
        }
    }
}
