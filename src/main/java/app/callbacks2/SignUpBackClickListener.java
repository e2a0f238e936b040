/*
 * Routes a click on the attached view to the sign-up activity's onBackPressed, the same path the
 * system back button takes.
 */
package app.callbacks2;

import android.view.View;

import com.braravia.asiamalls.activity.SignUpActivity;

public class SignUpBackClickListener implements View.OnClickListener {
    public final SignUpActivity activity;

    public SignUpBackClickListener(SignUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
