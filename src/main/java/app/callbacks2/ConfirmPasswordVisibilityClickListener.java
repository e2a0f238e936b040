/*
 * Toggles whether the new-password field on the change-password screen shows its text or masks it.
 * The activity holds the visible flag. Each click reads that flag, sets the field's input type,
 * font, cursor and icon to the opposite state, then flips the flag.
 * PasswordVisibilityClickListener does the same for the current-password field.
 */
package app.callbacks2;

import android.graphics.Typeface;
import android.text.InputType;
import android.view.View;

import com.braravia.asiamalls.activity.ChangePasswordActivity;

import sg.com.asiamalls.android.R;

public class ConfirmPasswordVisibilityClickListener implements View.OnClickListener {

    public final ChangePasswordActivity activity;

    public ConfirmPasswordVisibilityClickListener(final ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A true flag means the text is shown now, so this branch masks it and shows the
        // reveal_off icon.
        if (ChangePasswordActivity.isNewPassVisible(activity)) {
            ChangePasswordActivity.getNewPassField(activity).setInputType(InputType.TYPE_CLASS_TEXT
                                                        | InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD);
            // Changing the input type can change the field's typeface, so the font asset is
            // applied again after the change.
            ChangePasswordActivity.getNewPassField(activity).setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/Montserrat-Regular.ttf"));
            // Selecting at the text length puts the cursor after the last character, for example
            // at position 8 for an 8-character password.
            ChangePasswordActivity.getNewPassField(activity).setSelection(ChangePasswordActivity.getNewPassField(activity).getText().toString().length());
            ChangePasswordActivity.getNewPassIcon(activity).setImageResource(R.mipmap.icon_reveal_off);
        } else {
            ChangePasswordActivity.getNewPassField(activity).setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            ChangePasswordActivity.getNewPassField(activity).setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/Montserrat-Regular.ttf"));
            ChangePasswordActivity.getNewPassField(activity).setSelection(ChangePasswordActivity.getNewPassField(activity).getText().toString().length());
            ChangePasswordActivity.getNewPassIcon(activity).setImageResource(R.mipmap.icon_reveal_on);
        }
        // The flag is flipped last, after the branch has read the old value, so the next click
        // takes the other branch.
        ChangePasswordActivity.setNewPassVisible(activity, !ChangePasswordActivity.isNewPassVisible(activity));
    }
}
