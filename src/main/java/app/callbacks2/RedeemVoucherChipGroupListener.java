/*
 * Listener on the mall chip group that stores the checked chip's id on the activity and then
 * updates the redeem control from it.
 */
package app.callbacks2;

import android.support.design.chip.ChipGroup;
import android.view.View;

import com.braravia.asiamalls.activity.RedeemVoucherDetailsActivity;

import sg.com.asiamalls.android.R;

public class RedeemVoucherChipGroupListener implements ChipGroup.OnCheckedChangeListener {

    public final RedeemVoucherDetailsActivity activity;


    public RedeemVoucherChipGroupListener(RedeemVoucherDetailsActivity activity) {
        this.activity = activity;
    }

    /**
     * The checked chip's id is the mall index; with no chip checked redeem is disabled again.
     */
    @Override
    public void onCheckedChanged(ChipGroup group, int checkedId) {
        // The id is stored before the branch, so with no chip checked the activity keeps
        // View.NO_ID (-1) as its index.
        RedeemVoucherDetailsActivity.setSelectedMallIndex(activity, checkedId);
        if (checkedId == View.NO_ID) {
            RedeemVoucherDetailsActivity.callSetRedeemEdealsState(activity, false, activity.getString(R.string.edeals_select_mall));
        } else {
            // A real selection hands the decision to callCheckRedeemable rather than enabling
            // redeem directly.
            RedeemVoucherDetailsActivity.callCheckRedeemable(activity);
        }
    }


}
