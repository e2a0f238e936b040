/*
 * On click, finishes the sign-up activity with RESULT_OK (-1) and asks it to open sign-in with
 * request code 105. The target's activity must be a SignUpActivity.
 */
package app.screens;

import android.view.View;

import app.callbacks2.BaseActivity;

import com.braravia.asiamalls.activity.SignUpActivity;

class SignUpOkClickListener implements View.OnClickListener {
    private final SignUpContactFragment target;

    SignUpOkClickListener(SignUpContactFragment te) {
        this.target = te;
    }

    /**
     * setResult comes before finish, so the result is in place when the activity closes.
     */
    @Override
    public void onClick(View v) {
        ((SignUpActivity) this.target.activity).setResult(-1);
        ((SignUpActivity) this.target.activity).finish();
        ((BaseActivity)this.target.activity).openSignIn(105);
    }
}
