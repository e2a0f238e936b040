/*
 * Toggles whether the confirm-password field shows its text, driven by a revealed flag stored on
 * PasswordFragment. Each tap switches the input type between web-password and visible-password,
 * sets the Montserrat Light font again, moves the cursor to the end and swaps the reveal icon,
 * then flips the flag.
 */
package app.screens;

import android.graphics.Typeface;
import android.text.InputType;
import android.view.View;

import sg.com.asiamalls.android.R;

public class ConfirmPasswordToggleClickListener implements View.OnClickListener {
    public final PasswordFragment fragment;

    public ConfirmPasswordToggleClickListener(PasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The flag holds the state before the tap: true means the text is visible now, so this
        // branch masks it again.
        if (PasswordFragment.getConfirmRevealed(fragment)) {
            PasswordFragment.getConfirmPasswordField(fragment).setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD);
            PasswordFragment.getConfirmPasswordField(fragment).setTypeface(Typeface.createFromAsset(fragment.getContext().getAssets(), "fonts/Montserrat-Light.ttf"));
            // A selection at the text length puts the cursor after the last character, so typing
            // resumes at the end.
            PasswordFragment.getConfirmPasswordField(fragment).setSelection(PasswordFragment.getConfirmPasswordField(fragment).getText().toString().length());
            PasswordFragment.getRevealConfirmIcon(fragment).setImageResource(R.mipmap.icon_reveal_off);
        } else {
            PasswordFragment.getConfirmPasswordField(fragment).setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            PasswordFragment.getConfirmPasswordField(fragment).setTypeface(Typeface.createFromAsset(fragment.getContext().getAssets(), "fonts/Montserrat-Light.ttf"));
            PasswordFragment.getConfirmPasswordField(fragment).setSelection(PasswordFragment.getConfirmPasswordField(fragment).getText().toString().length());
            PasswordFragment.getRevealConfirmIcon(fragment).setImageResource(R.mipmap.icon_reveal_on);
        }
        // The flag flips only after the views have changed, so the next tap takes the other
        // branch.
        PasswordFragment.setConfirmRevealed(fragment, !PasswordFragment.getConfirmRevealed(fragment));
    }
}
