/*
 * Click listener on the mobile verification screen that calls onBackPressed on the held activity,
 * the same path as the system back key.
 */
package app.callbacks2;

import android.view.View;

import com.braravia.asiamalls.activity.NewVerifyMobileActivity;

public class VerifyBackListener implements View.OnClickListener {

    public final NewVerifyMobileActivity activity;

    public VerifyBackListener(NewVerifyMobileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
