/*
 * Callback for a one-button dialog on the redeem details screen.
 */
package app.callbacks2;

import app.dialog.SingleButtonDialog;
import com.braravia.asiamalls.activity.RedeemVoucherDetailsActivity;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class RedeemVoucherDialogListener implements SingleButtonDialog.SingleButtonCallback {
    public final RedeemVoucherDetailsActivity activity;

    public RedeemVoucherDialogListener(RedeemVoucherDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        // Confirm and cancel both expand the sliding panel, so however the dialog is answered, the
        // panel ends up open.
        RedeemVoucherDetailsActivity.getSlidingPanel(activity).setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
    }

    @Override
    public void onCancel() {
        RedeemVoucherDetailsActivity.getSlidingPanel(activity).setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
    }
}
