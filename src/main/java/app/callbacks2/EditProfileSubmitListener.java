package app.callbacks2;

import android.view.View;

import com.braravia.asiamalls.activity.EditProfileVerificationActivity;

/**
 * Submits the verification code on click
 */
public class EditProfileSubmitListener implements View.OnClickListener {

    //The activity instance
    public final EditProfileVerificationActivity activity;

    /**
     * Constructor
     */
    public EditProfileSubmitListener(EditProfileVerificationActivity activity) {

        //Setting the reference to the activity
        this.activity = activity;
    }

    /**
     * Delegates to the activity's static helper, so this listener keeps no state of its own
     * between clicks.
     */
    @Override
    public void onClick(View v) {

        //Submitting the verification code
        EditProfileVerificationActivity.submitVerification(activity);
    }
}
