/*
 * Marks the redeemed deal as used in the list of the static RedeemedDealsFragment.instance and
 * refreshes its adapter. It then shows the redeem result with the response code and dismisses the
 * progress dialog.
 */
package app.callbacks2;

import com.braravia.asiamalls.activity.AmperkzDealsUsageActivity;
import com.braravia.asiamalls.model.APIResponse;
import com.braravia.asiamalls.model.UserDeal;

import app.screens.RedeemedDealsFragment;

public class UsedDealRunnable implements Runnable {
    public final AmperkzRedeemCallback owner;
    public final APIResponse response;

    public UsedDealRunnable(AmperkzRedeemCallback owner, APIResponse response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        RedeemedDealsFragment fragment = RedeemedDealsFragment.instance;
        UserDeal userDeal = AmperkzDealsUsageActivity.getUserDeal(owner.activity);
        // Matches by id against the activity's UserDeal and stops at the first match. If nothing
        // matches, the list stays unchanged but the adapter is still notified.
        for (int x = 0; x < fragment.deals.size(); x++) {
            if (fragment.deals.get(x).getId() == userDeal.getId()) {
                fragment.deals.get(x).setIsUsed(1);
                break;
            }
        }
        fragment.dealsAdapter.notifyDataSetChanged();
        owner.activity.showRedeemResult(true, response.getCode());
        owner.activity.dismissProgressDialog();
    }
}
