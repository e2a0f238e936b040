/*
 * Asks for a code again for the phone number carried in the launching intent, then restarts the
 * countdown on the timer text view. The request is started before the timer restarts.
 */
package app.callbacks2;

import android.content.Context;
import android.view.View;

import com.braravia.asiamalls.activity.NewVerifyMobileActivity;

public class VerifyResendListener implements View.OnClickListener {

    public final NewVerifyMobileActivity activity;

    public VerifyResendListener(NewVerifyMobileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.fetchWithProgress((Context) activity, activity.getStringExtraOrEmpty(activity.getIntent(), NewVerifyMobileActivity.phoneExtra));
        NewVerifyMobileActivity.getTimerTextView(activity).restartCountdown();
    }
}
