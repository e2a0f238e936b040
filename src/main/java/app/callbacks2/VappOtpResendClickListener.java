/*
 * Click handler for resending the registration OTP: it resends only when validateOtp returns a
 * blank message, and otherwise shows that message as a short toast.
 */
package app.callbacks2;

import android.view.View;
import android.widget.Toast;

import com.braravia.asiamalls.activity.VappRegistrationOTPActivity;

import app.util.AppUtils;

public class VappOtpResendClickListener implements View.OnClickListener {
    public final VappRegistrationOTPActivity activity;

    public VappOtpResendClickListener(VappRegistrationOTPActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        String validationMessage = VappRegistrationOTPActivity.validateOtp(activity);
        // A blank message, empty or whitespace, means validation passed; any text is treated as an
        // error to display.
        if (AppUtils.isBlank(validationMessage)) {
            VappRegistrationOTPActivity.resendOtp(activity);
        } else {
            // The resend does not happen on this path.
            Toast.makeText(activity, validationMessage, Toast.LENGTH_SHORT).show();
        }
    }
}
