/*
 * Dialog callback for the voucher details screen. It sets the sliding panel to EXPANDED whichever
 * button the SingleButtonDialog reports, confirm or cancel, so both outcomes leave the panel open.
 * No other state is touched.
 */
package app.callbacks2;

import com.braravia.asiamalls.activity.BuyVoucherDetailsActivity;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import app.dialog.SingleButtonDialog;

public class BuyVoucherPanelListener implements SingleButtonDialog.SingleButtonCallback {

    public final BuyVoucherDetailsActivity activity;

    public BuyVoucherPanelListener(BuyVoucherDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        BuyVoucherDetailsActivity.getSlidingPanel(activity).setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
    }

    @Override
    public void onCancel() {
        BuyVoucherDetailsActivity.getSlidingPanel(activity).setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
    }
}
