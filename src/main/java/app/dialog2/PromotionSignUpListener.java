/*
 * Handles the sign-up button of a detailed MembershipDialog: it calls logoutUser on the dialog's
 * activity, passing that activity, and then dismisses the dialog.
 */
package app.dialog2;

import android.view.View;

import app.callbacks2.BaseActivity;

public class PromotionSignUpListener implements View.OnClickListener {

    private final MembershipDialog dialog;

    public PromotionSignUpListener(MembershipDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        ((BaseActivity) dialog.activity).logoutUser(dialog.activity);
        // The activity call runs first, while the dialog is still showing.
        dialog.dismiss();
    }

}
