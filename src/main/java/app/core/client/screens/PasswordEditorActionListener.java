package app.core.client.screens;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.braravia.asiamalls.activity.SignInActivity;

/**
 * The keyboard's done key on the password field signs in when the sign-in button is enabled.
 */
public class PasswordEditorActionListener implements TextView.OnEditorActionListener {

    public final SignInActivity owner;

    public PasswordEditorActionListener(SignInActivity owner) {
        this.owner = owner;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (owner.signInButton.isEnabled()) {
                SignInActivity.performSignIn(owner);
            }
            return true;
        }
        return false;
    }
}
