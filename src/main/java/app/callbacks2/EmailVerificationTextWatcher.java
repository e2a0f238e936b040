package app.callbacks2;

import android.text.Editable;
import android.text.TextWatcher;

import com.braravia.asiamalls.activity.EmailVerificationActivity;

import app.util.AppUtils;

/**
 * Updates the button as the email is typed
 */
public class EmailVerificationTextWatcher implements TextWatcher {

    //The activity instance
    public final EmailVerificationActivity activity;

    /**
     * Constructor
     */
    public EmailVerificationTextWatcher(EmailVerificationActivity activity) {

        //Setting the reference to the activity
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Checked after every edit: blank shows skip, a valid address shows submit, and any other text
     * disables submit.
     */
    @Override
    public void afterTextChanged(Editable s) {

        //Toggling button text
        if (AppUtils.isBlank(EmailVerificationActivity.getEmailEditText(activity).getText().toString())) {
            // Blank text offers skipping, which matches the next-button listener going back when
            // the field is blank.
            EmailVerificationActivity.showSkipButton(activity);
        } else {

            //Checking if the text is an email address
            if (AppUtils.isEmailAddress(EmailVerificationActivity.getEmailEditText(activity).getText().toString())) {

                //Enabling the submit button
                EmailVerificationActivity.showSubmitButton(activity);
            } else {

                //Disabling the button
                EmailVerificationActivity.disableSubmitButton(activity);
            }
        }
    }
}
