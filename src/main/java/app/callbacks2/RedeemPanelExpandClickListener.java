package app.callbacks2;

import android.view.View;

import com.braravia.asiamalls.activity.RedeemVoucherDetailsActivity;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/**
 * Opens the redeem panel after resetting the quantity.
 */
public class RedeemPanelExpandClickListener implements View.OnClickListener {
    public final RedeemVoucherDetailsActivity activity;

    public RedeemPanelExpandClickListener(RedeemVoucherDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Quantity is set to 0 and callChangeQuantity runs with 0 before expanding, so the panel
        // opens from a reset quantity.
        RedeemVoucherDetailsActivity.setQuantity(activity, 0);
        RedeemVoucherDetailsActivity.callChangeQuantity(activity, 0);
        RedeemVoucherDetailsActivity.getSlidingPanel(activity).setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
    }
}
