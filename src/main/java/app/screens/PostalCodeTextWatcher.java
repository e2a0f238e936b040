/*
 * Runs the further-info step's input check after every edit of the postal code, so the step
 * follows the text as it is typed. The two earlier change hooks are left empty.
 */
package app.screens;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Re-checks the further-info step whenever the postal code changes.
 */
public class PostalCodeTextWatcher implements TextWatcher {

    public final SignUpFurtherInfoFragment owner;

    public PostalCodeTextWatcher(SignUpFurtherInfoFragment owner) {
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
