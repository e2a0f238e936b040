/*
 * Holds only the fragment and passes it to the static SignUpInterestFragment.submitVerification
 * helper, so every tap behaves the same whichever view was clicked.
 */
package app.screens;

import android.view.View;

/**
 * Every tap calls submitVerification on the fragment.
 */
public class ResendOtpClickListener implements View.OnClickListener {
    public final SignUpInterestFragment fragment;

    public ResendOtpClickListener(SignUpInterestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        SignUpInterestFragment.submitVerification(fragment);
    }
}
