/*
 * Turns the keyboard's done action on the mobile field into a submit of the contact step. Any
 * other editor action returns false, so the field handles it as usual.
 */
package app.screens;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * The keyboard's done key on the mobile field submits the contact step.
 */
public class MobileEditorActionListener implements TextView.OnEditorActionListener {

    public final SignUpContactFragment owner;

    public MobileEditorActionListener(SignUpContactFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            owner.validateAndSubmit();
            // Returning true marks the done action as handled.
            return true;
        }
        return false;
    }
}
