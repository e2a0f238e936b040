/*
 * Click handler that fully expands the activity's sliding-up panel; it sets the EXPANDED state on
 * every click, whatever state the panel is in, and ignores the clicked view.
 */
package app.callbacks2;

import android.view.View;

import com.braravia.asiamalls.activity.RedeemVoucherDetailsActivity;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class RedeemVoucherPanelExpandListener implements View.OnClickListener {
    public final RedeemVoucherDetailsActivity activity;

    public RedeemVoucherPanelExpandListener(RedeemVoucherDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        RedeemVoucherDetailsActivity.getSlidingPanel(activity).setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
    }
}
