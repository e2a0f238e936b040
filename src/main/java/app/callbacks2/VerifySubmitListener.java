/*
 * Passes the typed phone number and typed code to sendCode. Unlike VerifyIntentSubmitListener, the
 * number comes from the phone field and not the intent.
 */
package app.callbacks2;

import android.view.View;

import com.braravia.asiamalls.activity.NewVerifyMobileActivity;

public class VerifySubmitListener implements View.OnClickListener {

    public final NewVerifyMobileActivity activity;

    public VerifySubmitListener(NewVerifyMobileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NewVerifyMobileActivity.sendCode(activity, NewVerifyMobileActivity.getPhoneEditText(activity).getText().toString(), NewVerifyMobileActivity.getCodeEditText(activity).getText().toString());
    }
}
