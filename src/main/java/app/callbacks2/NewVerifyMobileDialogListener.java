package app.callbacks2;

import com.braravia.asiamalls.activity.NewVerifyMobileActivity;

import app.dialog.DualButtonDialog;

/**
 * Confirm passes the verify activity to SdkUtil.sendSupportEmail; cancel does nothing.
 */
public class NewVerifyMobileDialogListener implements DualButtonDialog.DualButtonCallback {
    public final NewVerifyMobileActivity activity;

    public NewVerifyMobileDialogListener(NewVerifyMobileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        app.tracking.SdkUtil.sendSupportEmail(activity);
    }

    @Override
    public void onCancel() {
        // do nothing
    }
}
