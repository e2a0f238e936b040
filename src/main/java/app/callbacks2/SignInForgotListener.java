/*
 * Click listener whose only action is SignInActivity.performSignIn on the held activity; nothing
 * is checked before the call.
 */
package app.callbacks2;

import android.view.View;

import com.braravia.asiamalls.activity.SignInActivity;

public class SignInForgotListener implements View.OnClickListener {

    public final SignInActivity activity;

    public SignInForgotListener(SignInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SignInActivity.performSignIn(activity);
    }
}
