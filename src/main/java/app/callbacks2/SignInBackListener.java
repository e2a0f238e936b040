/*
 * Back button listener. A click runs the sign-in activity's onBackPressed, the same path the
 * system back key takes.
 */
package app.callbacks2;

import android.view.View;

import com.braravia.asiamalls.activity.SignInActivity;

public class SignInBackListener implements View.OnClickListener {

    public final SignInActivity activity;

    public SignInBackListener(SignInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
