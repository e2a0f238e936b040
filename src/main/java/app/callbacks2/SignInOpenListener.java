/*
 * Click listener that calls openForgotPassword on the held activity, passing that same activity as
 * the argument.
 */
package app.callbacks2;

import android.view.View;

import com.braravia.asiamalls.activity.SignInActivity;

public class SignInOpenListener implements View.OnClickListener {

    public final SignInActivity activity;

    public SignInOpenListener(SignInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openForgotPassword(activity);
    }
}
