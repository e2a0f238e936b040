/*
 * Callback for the sign-in dual-button dialog. Confirm starts the sign-in request through the
 * activity, while cancel is ignored.
 */
package app.callbacks2;

import com.braravia.asiamalls.activity.SignInActivity;

import app.dialog.DualButtonDialog;

public class SignInDialogListener implements DualButtonDialog.DualButtonCallback {

    public final SignInActivity activity;

    public SignInDialogListener(SignInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        SignInActivity.startSignInRequest(activity);
    }

    @Override
    public void onCancel() {

    }
}
