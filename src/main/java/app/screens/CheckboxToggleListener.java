/*
 * Flips the fragment's email opt-in flag on each click, then sets the news-via-email button's
 * checked state from the flag. The flag, not the button, holds the state.
 */
package app.screens;

import android.view.View;

class CheckboxToggleListener implements View.OnClickListener {
    private final SignUpContactFragment target;

    CheckboxToggleListener(SignUpContactFragment te) {
        this.target = te;
    }

    @Override
    public void onClick(View v) {
        if (!SignUpContactFragment.isEmailOptIn(this.target)) {
            SignUpContactFragment.setEmailOptIn(this.target, true);
        } else {
            SignUpContactFragment.setEmailOptIn(this.target, false);
        }

        // Reads the flag back after the flip; for example, false becomes true and the button is
        // then set checked.
        SignUpContactFragment.getNewsViaEmailButton(this.target).setChecked(SignUpContactFragment.isEmailOptIn(this.target));
    }
}
