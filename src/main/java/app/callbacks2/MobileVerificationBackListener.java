/*
 * Routes a click on the attached view to the mobile verification activity's onBackPressed, the
 * same path the system back button takes.
 */
package app.callbacks2;

import android.view.View;

import com.braravia.asiamalls.activity.MobileVerificationActivity;

public class MobileVerificationBackListener implements View.OnClickListener {
    public final MobileVerificationActivity activity;

    public MobileVerificationBackListener(MobileVerificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
