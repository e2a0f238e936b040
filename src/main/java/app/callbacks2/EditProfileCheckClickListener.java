/*
 * Click handler that flips the profile screen's stored SMS opt-in flag, then shows the new value
 * on the SMS opt-in button. It re-runs isFormValid afterwards so the form reflects the change.
 */
package app.callbacks2;

import android.view.View;

import com.braravia.asiamalls.activity.EditProfileActivity;

public class EditProfileCheckClickListener implements View.OnClickListener {

    public final EditProfileActivity activity;

    public EditProfileCheckClickListener(EditProfileActivity activity){ this.activity = activity; }

    @Override
    public void onClick(View view) {
        // The if/else is a plain negation: false becomes true and true becomes false.
        if (! EditProfileActivity.isOriginalSmsOptin(activity)){
            EditProfileActivity.setOriginalSmsOptin(activity, true);
        } else {
            EditProfileActivity.setOriginalSmsOptin(activity, false);
        }
        EditProfileActivity.getSmsOptinButton(activity).setChecked(EditProfileActivity.isOriginalSmsOptin(activity));
        activity.isFormValid();
    }
}
