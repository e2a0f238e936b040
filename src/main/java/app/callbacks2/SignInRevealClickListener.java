/*
 * Switches the sign-in password field between masked and visible text, changes the reveal icon to
 * match, and stores the new shown state on the activity.
 */
package app.callbacks2;

import android.graphics.Typeface;
import android.text.InputType;
import android.view.View;

import com.braravia.asiamalls.activity.SignInActivity;

import sg.com.asiamalls.android.R;

public class SignInRevealClickListener implements View.OnClickListener {

    public final SignInActivity activity;

    public SignInRevealClickListener(SignInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A tap hides a shown password and shows a hidden one. The state is flipped at the end.
        if (SignInActivity.getPasswordShown(activity)) {
            SignInActivity.getPasswordField(activity).setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD);
            // The asset font is applied again after each input type change, so both states use the
            // same typeface.
            SignInActivity.getPasswordField(activity).setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/Montserrat-Light.ttf"));
            // The cursor is placed at the end of the text; for example, an 8-character password
            // puts it at index 8.
            SignInActivity.getPasswordField(activity).setSelection(SignInActivity.getPasswordField(activity).getText().toString().length());
            SignInActivity.getRevealImage(activity).setImageResource(R.mipmap.icon_reveal_off);
        } else {
            SignInActivity.getPasswordField(activity).setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            SignInActivity.getPasswordField(activity).setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/Montserrat-Light.ttf"));
            SignInActivity.getPasswordField(activity).setSelection(SignInActivity.getPasswordField(activity).getText().toString().length());
            SignInActivity.getRevealImage(activity).setImageResource(R.mipmap.icon_reveal_on);
        }

        // The flag is read again and negated, so the stored state follows the branch just taken:
        // shown becomes hidden and hidden becomes shown.
        SignInActivity.setPasswordShown(activity, !SignInActivity.getPasswordShown(activity));
    }
}
