package app.screens;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * The keyboard's done key on the confirm password field submits the password step.
 */
public class EditorActionListener implements TextView.OnEditorActionListener {

    public final PasswordFragment owner;

    public EditorActionListener(PasswordFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            owner.validateAndSubmit();
            return true;
        }
        return false;
    }
}
