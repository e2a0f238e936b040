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
        ((BaseActivity) fragment.context).fetchWithProgress(fragment.context, fragment.phoneInput.getText().toString());
        // The countdown restarts straight after the request starts, before any result arrives.
        fragment.timerView.restartCountdown();
    }
}
