/*
 * Handles the sign-in screen's "unable to login" action. In mobile login mode it shows a dialog
 * offering support or OK; in any other mode it switches the screen to mobile login.
 */
package app.callbacks2;

import android.view.View;

import com.braravia.asiamalls.activity.SignInActivity;

import app.dialog.DualButtonDialog;
import sg.com.asiamalls.android.R;

public class UnableToLoginClickListener implements View.OnClickListener {
    public final SignInActivity activity;

    public UnableToLoginClickListener(SignInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (SignInActivity.getLoginMode(activity) == SignInActivity.LoginMode.MOBILE) {
            // show dialog
            new DualButtonDialog(activity, "Unable to Login?", "Your mobile number will be used to login to your account.", activity.getString(R.string.label_support), activity.getString(R.string.label_ok), new ContactSupportDialogListener(this)).show();

        } else {
            SignInActivity.showMobileLoginFor(activity);
        }
    }
}
