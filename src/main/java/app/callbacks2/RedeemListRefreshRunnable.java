/*
 * Wraps RedeemListActivity.refreshRedeemList in a Runnable, so the redeem list refresh can be
 * posted or scheduled for the given activity.
 */
package app.callbacks2;

import com.braravia.asiamalls.activity.RedeemListActivity;

public class RedeemListRefreshRunnable implements Runnable {
    public final RedeemListActivity activity;

    public RedeemListRefreshRunnable(RedeemListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        RedeemListActivity.refreshRedeemList(activity);
    }
}
