package app.screens;

import android.view.View;

import app.callbacks2.BaseActivity;

/**
 * Sends the typed code through the host activity, which must be a BaseActivity.
 */
public class VerifyCodeClickListener implements View.OnClickListener {
    public final SignUpInterestFragment fragment;

    public VerifyCodeClickListener(SignUpInterestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ((BaseActivity) fragment.context).fetchWithProgress(fragment.context, SignUpInterestFragment.getInputField(fragment).getText().toString());
        // The dialog closes straight after the request starts, before any result arrives.
        SignUpInterestFragment.getInputDialog(fragment).close();
    }
}
