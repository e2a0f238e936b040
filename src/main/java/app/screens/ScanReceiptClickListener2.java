/*
 * Handles the scan-receipt button: it logs an analytics event, then shows MembershipDialog if no
 * profile is stored, or otherwise expands MainActivity's sliding panel.
 */
package app.screens;

import android.view.View;

import app.callbacks2.BaseActivity;
import app.dialog2.MembershipDialog;
import app.util.AppUtils;

import com.braravia.asiamalls.activity.MainActivity;

public class ScanReceiptClickListener2 implements View.OnClickListener {
    public final RewardsFragment fragment;

    public ScanReceiptClickListener2(RewardsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ((BaseActivity) RewardsFragment.getActivity(fragment)).logAnalyticsEvent("AMperkz", "AMperkz "+ " Tap Scan Receipt", false);
        // When a profile exists, the activity is cast to MainActivity, so that path works only
        // while the fragment sits in MainActivity.
        if (!AppUtils.hasProfile(RewardsFragment.getActivity(fragment))) {
            new MembershipDialog((BaseActivity) RewardsFragment.getActivity(fragment)).show();
        } else {
            MainActivity activity = (MainActivity) RewardsFragment.getActivity(fragment);
            activity.expandSlidingPanel();
        }
    }
}
