package app.callbacks2;

import com.braravia.asiamalls.activity.NewVerifyMobileActivity;

import app.dialog.DualButtonDialog;

/**
 * Confirm passes the verify activity to c.a.a.q.a; cancel does nothing.
 */
public class NewVerifyMobileDialogListener implements DualButtonDialog.DualButtonCallback {
    public final NewVerifyMobileActivity activity;

    public NewVerifyMobileDialogListener(NewVerifyMobileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        c.a.a.q.a(activity);
    }

    @Override
    public void onCancel() {
        // do nothing
    }
}
