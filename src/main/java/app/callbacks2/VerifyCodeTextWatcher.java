/*
 * Updates the verification screen on every text change of the code field. The result depends only
 * on whether the code has exactly 6 characters and whether the activity's timer is started.
 */
package app.callbacks2;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.braravia.asiamalls.activity.NewVerifyMobileActivity;

import sg.com.asiamalls.android.R;

public class VerifyCodeTextWatcher implements TextWatcher {
    public final NewVerifyMobileActivity activity;

    public VerifyCodeTextWatcher(NewVerifyMobileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // The text is read back from the activity's code field instead of taken from charSequence,
        // so the checks always see that field's full content.
        String code = NewVerifyMobileActivity.getCodeEditText(activity).getText().toString();
        if (code.length() == 6) {
            // With the timer started, a 6-character code gives the submit button a white border
            // and white text and enables it; with the timer not started, the submit text view is
            // shown instead.
            if (NewVerifyMobileActivity.isTimerStarted(activity)) {
                NewVerifyMobileActivity.getSubmitButton(activity).setBackground(activity.getResources().getDrawable(R.drawable.rounded_corner_transparent_white_bordered_button));
                NewVerifyMobileActivity.getSubmitButton(activity).setTextColor(activity.getResources().getColor(R.color.white));
                NewVerifyMobileActivity.getSubmitButton(activity).setEnabled(true);
            } else {
                NewVerifyMobileActivity.getSubmitTextView(activity).setVisibility(View.VISIBLE);
            }
        } else {
            // Any other length, such as 5 or 7 characters, greys out and disables the button while
            // the timer is started, or hides the submit text view when it is not.
            if (NewVerifyMobileActivity.isTimerStarted(activity)) {
                NewVerifyMobileActivity.getSubmitButton(activity).setBackground(activity.getResources().getDrawable(R.drawable.rounded_corner_greyout_white_bordered_button));
                NewVerifyMobileActivity.getSubmitButton(activity).setTextColor(activity.getResources().getColor(R.color.tab_unselected_text));
                NewVerifyMobileActivity.getSubmitButton(activity).setEnabled(false);
            } else {
                NewVerifyMobileActivity.getSubmitTextView(activity).setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
