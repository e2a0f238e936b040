package app.callbacks2;

import android.view.View;

import com.braravia.asiamalls.activity.EditProfileActivity;

public class EditProfileToggleClickListener implements View.OnClickListener {

    public final EditProfileActivity activity;

    public EditProfileToggleClickListener(EditProfileActivity activity){ this.activity = activity; }

    @Override
    public void onClick(View view) {
        // Each click flips the email opt-in flag.
        if (! EditProfileActivity.isEmailOptIn(activity)){
            EditProfileActivity.setEmailOptIn(activity, true);
        } else {
            EditProfileActivity.setEmailOptIn(activity, false);
        }
        // The checkbox is set from the flag, not its own state, so the two stay in step.
        EditProfileActivity.getEmailOptInCheckBox(activity).setChecked(EditProfileActivity.isEmailOptIn(activity));
        activity.onFieldChanged();
    }
}
