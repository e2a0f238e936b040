package app.callbacks2;

import android.view.View;

import com.braravia.asiamalls.activity.EmailVerificationActivity;

import app.util.AppUtils;

/**
 * Submits the email on click, or goes back when it is empty
 */
public class EmailVerificationNextClickListener implements View.OnClickListener {

    //The activity instance
    public final EmailVerificationActivity activity;

    /**
     * Constructor
     */
    public EmailVerificationNextClickListener(EmailVerificationActivity activity) {

        //Setting the reference to the activity
        this.activity = activity;
    }

    /**
     * Blank input means skip, so the screen is left via onBackPressed; otherwise the email is
     * submitted without rechecking its format here.
     */
    @Override
    public void onClick(View view) {

        //Going back if skipped
        if (AppUtils.isBlank(EmailVerificationActivity.getEmailEditText(activity).getText().toString())) {
            activity.onBackPressed();
        } else {

            //Submitting the email
            EmailVerificationActivity.submitEmail(activity);
        }
    }
}
