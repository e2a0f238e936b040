/*
 * Toggles whether the password field shows its text, using a revealed flag kept on
 * PasswordFragment. A tap switches between web-password and visible-password input, sets the
 * Montserrat Light font again, moves the cursor to the end and swaps the icon, then inverts the
 * flag.
 */
package app.screens;

import android.graphics.Typeface;
import android.text.InputType;
import android.view.View;

import sg.com.asiamalls.android.R;

public class PasswordToggleClickListener implements View.OnClickListener {
    public final PasswordFragment fragment;

    public PasswordToggleClickListener(PasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // True means the password is visible before this tap, so this branch masks it; false takes
        // the else branch and reveals it.
        if (PasswordFragment.getPasswordRevealed(fragment)) {
            PasswordFragment.getPasswordField(fragment).setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD);
            PasswordFragment.getPasswordField(fragment).setTypeface(Typeface.createFromAsset(fragment.getContext().getAssets(), "fonts/Montserrat-Light.ttf"));
            // A selection at the text length keeps the cursor after the last character once the
            // input type has changed.
            PasswordFragment.getPasswordField(fragment).setSelection(PasswordFragment.getPasswordField(fragment).getText().toString().length());
            PasswordFragment.getRevealPasswordIcon(fragment).setImageResource(R.mipmap.icon_reveal_off);
        } else {
            PasswordFragment.getPasswordField(fragment).setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            PasswordFragment.getPasswordField(fragment).setTypeface(Typeface.createFromAsset(fragment.getContext().getAssets(), "fonts/Montserrat-Light.ttf"));
            PasswordFragment.getPasswordField(fragment).setSelection(PasswordFragment.getPasswordField(fragment).getText().toString().length());
            PasswordFragment.getRevealPasswordIcon(fragment).setImageResource(R.mipmap.icon_reveal_on);
        }
        // The flag is inverted last, after both the field and the icon match the new state.
        PasswordFragment.setPasswordRevealed(fragment, !PasswordFragment.getPasswordRevealed(fragment));
    }
}
