/*
 * Handles the two-button confirmation dialog. Confirming passes the current mobile field text to
 * the activity's fetchWithProgress, and cancelling does nothing.
 */
package app.screens;

import app.callbacks2.BaseActivity;
import app.dialog.DualButtonDialog;

class ConfirmDialogListener implements DualButtonDialog.DualButtonCallback {
    private final SignUpContactFragment target;

    ConfirmDialogListener(SignUpContactFragment te) {
        this.target = te;
    }

    /**
     * The mobile text is read when the button is pressed, not when this listener was built.
     */
    @Override
    public void onConfirm() {
        ((BaseActivity) this.target.activity).fetchWithProgress(this.target.activity, SignUpContactFragment.getMobileField(this.target).getText().toString());
    }

    @Override
    public void onCancel() {
    }
}
