/*
 * Has the owning sign-in activity re-evaluate its sign-in button each time the NRIC field's text
 * has changed.
 */
package app.core.client.screens;

import android.text.Editable;
import android.text.TextWatcher;

import com.braravia.asiamalls.activity.SignInActivity;

/**
 * Turns the sign-in button on or off whenever the NRIC changes.
 */
public class NricTextWatcher implements TextWatcher {

    public final SignInActivity owner;

    public NricTextWatcher(SignInActivity owner) {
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
        // Only the after-change callback acts, so the check sees the finished text of each edit.
        SignInActivity.updateSignInButtonState(owner);
    }
}
