/*
 * Forwards a click to MobileVerificationActivity.resendOtp for the held activity. The listener
 * keeps no state beyond that reference.
 */
package app.callbacks2;

import android.view.View;

import com.braravia.asiamalls.activity.MobileVerificationActivity;

public class ResendCodeClickListener implements View.OnClickListener {
    public final MobileVerificationActivity activity;

    public ResendCodeClickListener(MobileVerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        MobileVerificationActivity.resendOtp(activity);
    }
}
