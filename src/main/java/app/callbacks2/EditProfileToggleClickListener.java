/*
 * Click handler that flips the profile screen's stored email opt-in flag and mirrors the result
 * onto the email opt-in button. It then calls isFormValid.
 */
package app.callbacks2;

import android.view.View;

import com.braravia.asiamalls.activity.EditProfileActivity;

public class EditProfileToggleClickListener implements View.OnClickListener {

    public final EditProfileActivity activity;

    public EditProfileToggleClickListener(EditProfileActivity activity){ this.activity = activity; }

    @Override
    public void onClick(View view) {
        if (! EditProfileActivity.isOriginalEmailOptin(activity)){
            EditProfileActivity.setOriginalEmailOptin(activity, true);
        } else {
            EditProfileActivity.setOriginalEmailOptin(activity, false);
        }
        // The button is set from the stored flag after the flip, not from its own state, which
        // keeps the two in step.
        EditProfileActivity.getEmailOptinButton(activity).setChecked(EditProfileActivity.isOriginalEmailOptin(activity));
        activity.isFormValid();
    }
}
