/*
 * Two-button dialog callback for the voucher usage screen. Confirm calls showLoadingDialog on the
 * activity, and cancel is left empty, so that answer has no effect here.
 */
package app.callbacks2;

import com.braravia.asiamalls.activity.UseVoucherDetailsActivity;

import app.dialog.DualButtonDialog;

/**
 * Asks for the password again on confirm.
 */
public class UseVoucherDialogListener implements DualButtonDialog.DualButtonCallback {
    public final UseVoucherDetailsActivity activity;

    public UseVoucherDialogListener(UseVoucherDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.showLoadingDialog();
    }

    @Override
    public void onCancel() {
    }
}
