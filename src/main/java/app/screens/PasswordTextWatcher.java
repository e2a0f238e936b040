/*
 * Runs the password step's input check after every edit of the password, so the step follows the
 * text as it is typed. The two earlier change hooks are left empty.
 */
package app.screens;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Re-checks the password step whenever the password changes.
 */
public class PasswordTextWatcher implements TextWatcher {

    public final PasswordFragment owner;

    public PasswordTextWatcher(PasswordFragment owner) {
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
        // The returned value is ignored, so only what isInputValid does on the owner matters here.
        owner.isInputValid();
    }
}
