/*
 * Toggles the confirm-password field between hidden and visible text. Each click sets the input
 * type, reapplies the font, moves the cursor to the end and swaps the reveal icon, then flips the
 * visible flag stored on the activity. Only the confirm field is changed; the other two password
 * fields are left alone.
 */
package app.callbacks2;

import android.graphics.Typeface;
import android.text.InputType;
import android.view.View;

import com.braravia.asiamalls.activity.ChangePasswordActivity;

import sg.com.asiamalls.android.R;

public class PasswordVisibilityListener implements View.OnClickListener {

    public final ChangePasswordActivity activity;

    public PasswordVisibilityListener(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The flag holds the current state, so true means the text is shown and this branch hides
        // it with the web-password input type.
        if (ChangePasswordActivity.isConfirmPassVisible(activity)){
            ChangePasswordActivity.getConfirmPassField(activity).setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD);
            // The font is set again right after each input type change, and it is loaded from
            // assets on every click.
            ChangePasswordActivity.getConfirmPassField(activity).setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/Montserrat-Regular.ttf"));
            // Setting the selection to the text length puts the cursor after the last character;
            // for 8 characters it lands at 8.
            ChangePasswordActivity.getConfirmPassField(activity).setSelection(ChangePasswordActivity.getConfirmPassField(activity).getText().toString().length());
            ChangePasswordActivity.getChangePassIcon(activity).setImageResource(R.mipmap.icon_reveal_off);
        } else {
            ChangePasswordActivity.getConfirmPassField(activity).setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            ChangePasswordActivity.getConfirmPassField(activity).setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/Montserrat-Regular.ttf"));
            ChangePasswordActivity.getConfirmPassField(activity).setSelection(ChangePasswordActivity.getConfirmPassField(activity).getText().toString().length());
            ChangePasswordActivity.getChangePassIcon(activity).setImageResource(R.mipmap.icon_reveal_on);
        }
        // The flag is flipped after the branch by reading it again, so the next click takes the
        // other branch.
        ChangePasswordActivity.setConfirmPassVisible(activity, !ChangePasswordActivity.isConfirmPassVisible(activity));
    }
}
