/*
 * Handles the home scan-receipt tap: every tap is logged, then non-members see a membership dialog
 * while members get the main activity's sliding panel expanded.
 */
package app.screens;

import android.view.View;

import app.callbacks2.BaseActivity;
import app.dialog2.MembershipDialog;
import com.braravia.asiamalls.activity.MainActivity;

public class ScanReceiptClickListener implements View.OnClickListener {
    public final HomeFragment owner;
    /**
     * Fixed when the listener is built, so a later membership change needs a new listener.
     */
    public final boolean isMember;

    public ScanReceiptClickListener(HomeFragment homeFragment, boolean isMember) {
        this.owner = homeFragment;
        this.isMember = isMember;
    }


    @Override
    public void onClick(View view) {
        ((BaseActivity) HomeFragment.getHostContext(owner)).logAnalyticsEvent(HomeFragment.TITLE, "Home  Tap Scan Receipt", false);
        // The return keeps a non-member from reaching the sliding panel.
        if (!isMember) {
            new MembershipDialog((BaseActivity) HomeFragment.getHostContext(owner), "scan", "To get to the good stuff, sign up for AMperkz membership now. It's free!").show();
            return;
        }
        ((MainActivity) HomeFragment.getHostContext(owner)).expandSlidingPanel();
    }

}
