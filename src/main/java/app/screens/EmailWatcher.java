/*
 * Makes the contact fragment re-run its input check each time the e-mail text changes.
 */
package app.screens;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Re-checks the contact step whenever the e-mail changes.
 */
public class EmailWatcher implements TextWatcher {

    public final SignUpContactFragment owner;

    public EmailWatcher(SignUpContactFragment owner) {
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The boolean result is discarded; only the call matters, and it is made once per finished
        // edit.
        owner.isInputValid();
    }
}
