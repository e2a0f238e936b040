/*
 * Click handler for submitting the registration OTP: it submits only when validateOtp returns a
 * blank message, and otherwise toasts that message.
 */
package app.callbacks2;

import android.view.View;
import android.widget.Toast;

import com.braravia.asiamalls.activity.VappRegistrationOTPActivity;

import app.util.AppUtils;

public class VappOtpSubmitClickListener implements View.OnClickListener {
    public final VappRegistrationOTPActivity activity;

    public VappOtpSubmitClickListener(VappRegistrationOTPActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        String validationMessage = VappRegistrationOTPActivity.validateOtp(activity);
        // Validation runs on every click, so submitOtp is reached only with input that validateOtp
        // accepts.
        if (AppUtils.isBlank(validationMessage)) {
            VappRegistrationOTPActivity.submitOtp(activity);
        } else {
            // A short toast shows the validation text, and the OTP is not submitted.
            Toast.makeText(activity, validationMessage, Toast.LENGTH_SHORT).show();
        }
    }
}
