/*
 * Calls validateAndSubmit on the SignUpSectionFragment it was built with, whatever view the
 * listener is set on.
 */
package app.screens;

import android.view.View;

public class RewardsClickListener implements View.OnClickListener {

    public final SignUpSectionFragment rewardsFragment;

    public RewardsClickListener(SignUpSectionFragment signUpSectionFragment) {
        this.rewardsFragment = signUpSectionFragment;
    }

    @Override
    public void onClick(View v) {
        rewardsFragment.validateAndSubmit();
    }

}
