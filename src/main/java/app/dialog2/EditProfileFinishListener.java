/*
 * Confirms leaving the edit-profile screen: it closes the MembershipRequiredDialog and then
 * finishes the dialog's activity, which must be an EditProfileActivity.
 */
package app.dialog2;

import android.view.View;

import com.braravia.asiamalls.activity.EditProfileActivity;

public class EditProfileFinishListener implements View.OnClickListener {

    private final MembershipRequiredDialog dialog;

    public EditProfileFinishListener(MembershipRequiredDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before finish(), so no window is still showing when the activity
        // goes away.
        dialog.dismiss();
        ((EditProfileActivity) dialog.activity).finish();
    }

}
