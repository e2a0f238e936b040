/*
 * Callback for a single-button dialog on the sign-in screen: confirm does nothing, and cancel
 * opens the mobile login flow.
 */
package app.callbacks2;

import app.dialog.SingleButtonDialog;

import com.braravia.asiamalls.activity.SignInActivity;

public class SignInDialogListener2 implements SingleButtonDialog.SingleButtonCallback {
    public final SignInActivity activity;

    public SignInDialogListener2(SignInActivity a) {
        activity = a;
    }

    @Override
    public void onConfirm() {
        //do nothing
    }

    @Override
    public void onCancel() {
        // Cancel is the only path here that changes the screen, by calling showMobileLoginFor.
        SignInActivity.showMobileLoginFor(activity);
    }
}
