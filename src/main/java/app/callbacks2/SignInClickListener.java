/*
 * Click listener that calls SignInActivity.startSignInRequest for its activity; it reads no fields
 * and makes no checks itself.
 */
package app.callbacks2;

import android.view.View;

import com.braravia.asiamalls.activity.SignInActivity;

public class SignInClickListener implements View.OnClickListener {

    public final SignInActivity activity;

    public SignInClickListener(SignInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SignInActivity.startSignInRequest(activity);
    }
}
