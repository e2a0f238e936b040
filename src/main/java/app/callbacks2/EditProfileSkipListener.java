package app.callbacks2;

import android.view.View;

import com.braravia.asiamalls.activity.EditProfileVerificationActivity;

/**
 * Resends the OTP on click
 */
public class EditProfileSkipListener implements View.OnClickListener {

    //The activity instance
    public final EditProfileVerificationActivity activity;

    /**
     * Constructor
     */
    public EditProfileSkipListener(EditProfileVerificationActivity activity) {

        //Setting the reference to the activity
        this.activity = activity;
    }

    /**
     * Each click resends the OTP through the activity's helper; this listener does not itself move
     * past verification.
     */
    @Override
    public void onClick(View view) {

        //Calling the method to resend the OTP
        EditProfileVerificationActivity.resendOtp(activity);
    }
}
