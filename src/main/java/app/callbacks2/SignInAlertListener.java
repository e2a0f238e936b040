/*
 * Answers the sign-in dialog's buttons. Confirming starts the sign-in request, while cancelling
 * does nothing and leaves the user on the screen.
 */
package app.callbacks2;

import com.braravia.asiamalls.activity.SignInActivity;

import app.dialog.DualButtonDialog;

public class SignInAlertListener implements DualButtonDialog.DualButtonCallback {

    public final SignInActivity activity;

    public SignInAlertListener(SignInActivity activity) {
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
