/*
 * Submits the typed code together with the phone number from the launching intent's phone extra,
 * read with getStringExtraOrEmpty, rather than from the phone field.
 */
package app.callbacks2;

import android.view.View;

import com.braravia.asiamalls.activity.NewVerifyMobileActivity;

public class VerifyIntentSubmitListener implements View.OnClickListener {

    public final NewVerifyMobileActivity activity;

    public VerifyIntentSubmitListener(NewVerifyMobileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NewVerifyMobileActivity.sendCode(activity, activity.getStringExtraOrEmpty(activity.getIntent(), NewVerifyMobileActivity.phoneExtra), NewVerifyMobileActivity.getCodeEditText(activity).getText().toString());
    }
}
