/*
 * Checks the three password fields on submit and shows at most one error dialog. The password
 * change starts only when every check passes.
 */
package app.callbacks2;

import android.view.View;

import app.util.AppUtils;
import com.braravia.asiamalls.activity.ChangePasswordActivity;

public class ChangePasswordSubmitListener implements View.OnClickListener {

    public final ChangePasswordActivity activity;

    public ChangePasswordSubmitListener(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String currentPass = ChangePasswordActivity.getCurrentPassField(activity).getText().toString();
        String newPass = ChangePasswordActivity.getNewPassField(activity).getText().toString();
        String confirmPass = ChangePasswordActivity.getConfirmPassField(activity).getText().toString();
        // Blank fields are checked first, so a blank entry is reported even when the new and
        // confirm values would also differ.
        if (AppUtils.isBlank(currentPass) || AppUtils.isBlank(newPass) || AppUtils.isBlank(confirmPass)) {
            ChangePasswordActivity.displayEmptyFieldsDialog(activity);
        } else {
            // The comparison is exact and case-sensitive, and it runs before the strength check,
            // so unequal entries never reach isStrongPassword.
            if (!newPass.equals(confirmPass)) {
                ChangePasswordActivity.displayNotSameDialog(activity);
            } else if (!AppUtils.isStrongPassword(newPass)) {
                ChangePasswordActivity.displayInvalidDialog(activity);
            } else {
                // The values read above are not passed on; submitPasswordChange receives only the
                // activity.
                ChangePasswordActivity.submitPasswordChange(activity);
            }
        }
    }
}
