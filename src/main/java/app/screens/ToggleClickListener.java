/*
 * Flips the mobile news opt-in flag of SignUpContactFragment on each tap, then sets the button's
 * checked state from the new flag, so a false flag becomes true and the button shows checked.
 */
package app.screens;

import android.view.View;

public class ToggleClickListener implements View.OnClickListener {
    public final SignUpContactFragment owner;

    public ToggleClickListener(SignUpContactFragment signUpContactFragment) {
        this.owner = signUpContactFragment;
    }


    @Override
    public void onClick(View view) {

        if (!SignUpContactFragment.isMobileOptIn(owner)) {
            SignUpContactFragment.setMobileOptIn(owner, true);
        }
        else{
            SignUpContactFragment.setMobileOptIn(owner, false);
        }
        SignUpContactFragment.getNewsViaMobileButton(owner).setChecked(SignUpContactFragment.isMobileOptIn(owner));
    }

}
