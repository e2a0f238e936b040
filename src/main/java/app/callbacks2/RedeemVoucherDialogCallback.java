/*
 * Confirmation dialog callback for redeeming: confirming loads the selected mall code on the host
 * listener's activity, while cancelling does nothing and leaves the screen unchanged.
 */
package app.callbacks2;

import com.braravia.asiamalls.activity.RedeemVoucherDetailsActivity;

import app.dialog.DualButtonDialog;

public class RedeemVoucherDialogCallback implements DualButtonDialog.DualButtonCallback {

    public final RedeemConfirmClickListener host;

    public RedeemVoucherDialogCallback(RedeemConfirmClickListener host) {
        this.host = host;
    }

    @Override
    public void onConfirm() {
        RedeemVoucherDetailsActivity.loadSelectedMallCode(host.activity);
    }

    @Override
    public void onCancel() {

    }
}
