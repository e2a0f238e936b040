/*
 * Toggles whether the current-password field on the change-password screen shows its text or masks
 * it. The activity holds the visible flag. Each click reads that flag, sets the field's input
 * type, font, cursor and icon to the opposite state, then flips the flag.
 * ConfirmPasswordVisibilityClickListener does the same for the new-password field.
 */
package app.callbacks2;

import android.graphics.Typeface;
import android.text.InputType;
import android.view.View;

import com.braravia.asiamalls.activity.ChangePasswordActivity;

import sg.com.asiamalls.android.R;

public class PasswordVisibilityClickListener implements View.OnClickListener {

    public final ChangePasswordActivity activity;

    public PasswordVisibilityClickListener(final ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A true flag means the text is shown now, so this branch masks it and shows the
        // reveal_off icon.
        if (ChangePasswordActivity.isCurrentPassVisible(activity)) {
            ChangePasswordActivity.getCurrentPassField(activity).setInputType(InputType.TYPE_CLASS_TEXT
                                                            | InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD);
            // Changing the input type can change the field's typeface, so the font asset is
            // applied again after the change.
            ChangePasswordActivity.getCurrentPassField(activity).setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/Montserrat-Regular.ttf"));
            // Selecting at the text length puts the cursor after the last character, for example
            // at position 8 for an 8-character password.
            ChangePasswordActivity.getCurrentPassField(activity).setSelection(ChangePasswordActivity.getCurrentPassField(activity).getText().toString().length());
            ChangePasswordActivity.getCurrentPassIcon(activity).setImageResource(R.mipmap.icon_reveal_off);
        } else {
            ChangePasswordActivity.getCurrentPassField(activity).setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            ChangePasswordActivity.getCurrentPassField(activity).setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/Montserrat-Regular.ttf"));
            ChangePasswordActivity.getCurrentPassField(activity).setSelection(ChangePasswordActivity.getCurrentPassField(activity).getText().toString().length());
            ChangePasswordActivity.getCurrentPassIcon(activity).setImageResource(R.mipmap.icon_reveal_on);
        }
        // The flag is flipped last, after the branch has read the old value, so the next click
        // takes the other branch.
        ChangePasswordActivity.setCurrentPassVisible(activity, !ChangePasswordActivity.isCurrentPassVisible(activity));
    }
}
