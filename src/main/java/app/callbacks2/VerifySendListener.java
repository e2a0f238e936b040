/*
 * Asks for a code for the number typed in the phone field, then restarts the resend timer's
 * countdown. The typed text is passed on without trimming or checks.
 */
package app.callbacks2;

import android.content.Context;
import android.view.View;

import com.braravia.asiamalls.activity.NewVerifyMobileActivity;

public class VerifySendListener implements View.OnClickListener {

    public final NewVerifyMobileActivity activity;

    public VerifySendListener(NewVerifyMobileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.fetchWithProgress((Context) activity, NewVerifyMobileActivity.getPhoneEditText(activity).getText().toString());
        NewVerifyMobileActivity.getResendTimer(activity).restartCountdown();
    }
}
