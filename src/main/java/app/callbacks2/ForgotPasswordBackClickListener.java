/*
 * Handles clicks on the forgot-password screen. A tap on its view acts like the system back button
 * and calls onBackPressed on the activity.
 */
package app.callbacks2;

import android.view.View;

import com.braravia.asiamalls.activity.ForgotPasswordActivity;

public class ForgotPasswordBackClickListener implements View.OnClickListener {

    public final ForgotPasswordActivity activity;

    public ForgotPasswordBackClickListener(ForgotPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
