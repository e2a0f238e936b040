/*
 * Enables the SignUpInterestFragment submit button only when the code input holds exactly six
 * characters, and styles it as active or greyed out to match. All the work happens in
 * onTextChanged; the other two callbacks are empty.
 */
package app.screens;

import android.text.Editable;
import android.text.TextWatcher;

import sg.com.asiamalls.android.R;

public class OtpTextWatcher implements TextWatcher {
    public final SignUpInterestFragment fragment;

    public OtpTextWatcher(SignUpInterestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The length is read from fragment.codeInput, not from s. Only a length of exactly 6
        // enables the button: typing a seventh character or deleting down to 5 greys it out and
        // disables it again.
        if (fragment.codeInput.getText().toString().length() == 6) {
            SignUpInterestFragment.getSubmitButton(fragment).setBackground(fragment.getResources().getDrawable(R.drawable.rounded_corner_transparent_white_bordered_button));
            SignUpInterestFragment.getSubmitButton(fragment).setTextColor(fragment.getResources().getColor(R.color.white));
            SignUpInterestFragment.getSubmitButton(fragment).setEnabled(true);
        } else {
            SignUpInterestFragment.getSubmitButton(fragment).setBackground(fragment.getResources().getDrawable(R.drawable.rounded_corner_greyout_white_bordered_button));
            SignUpInterestFragment.getSubmitButton(fragment).setTextColor(fragment.getResources().getColor(R.color.tab_unselected_text));
            SignUpInterestFragment.getSubmitButton(fragment).setEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
