package app.callbacks2;

import app.dialog.DualButtonDialog;

/**
 * Confirm passes the sign-in activity held by the owning click listener to SdkUtil.sendSupportEmail; cancel does
 * nothing.
 */
public class ContactSupportDialogListener implements DualButtonDialog.DualButtonCallback {
    public final UnableToLoginClickListener owner;

    public ContactSupportDialogListener(UnableToLoginClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onConfirm() {
        app.tracking.SdkUtil.sendSupportEmail(owner.activity);
    }

    @Override
    public void onCancel() {
        // do nothing
    }
}
