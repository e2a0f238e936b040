/*
 * Closes the MembershipRequiredDialog shown on the edit-profile screen and leaves the activity
 * running, unlike EditProfileFinishListener.
 */
package app.dialog2;

import android.view.View;

public class EditProfileDismissListener implements View.OnClickListener {

    private final MembershipRequiredDialog dialog;

    public EditProfileDismissListener(MembershipRequiredDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

}
