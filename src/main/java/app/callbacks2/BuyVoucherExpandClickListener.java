/*
 * On click, sets the quantity to 0 through BuyVoucherDetailsActivity's static accessors, calls
 * adjustQuantity with 0, and only then expands the sliding panel. The panel therefore opens after
 * the quantity reset.
 */
package app.callbacks2;

import android.view.View;

import com.braravia.asiamalls.activity.BuyVoucherDetailsActivity;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class BuyVoucherExpandClickListener implements View.OnClickListener {
    public final BuyVoucherDetailsActivity activity;

    public BuyVoucherExpandClickListener(BuyVoucherDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        BuyVoucherDetailsActivity.setQuantity(activity, 0);
        BuyVoucherDetailsActivity.adjustQuantity(activity, 0);
        BuyVoucherDetailsActivity.getSlidingPanel(activity).setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
    }
}
