/*
 * Shows the next-step text only while the phone input holds a value that AppUtils.isMobileNumber
 * accepts, and rechecks this on every change.
 */
package app.callbacks2;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.util.AppUtils;

import com.braravia.asiamalls.activity.EditMobileActivity;

public class MobileTextWatcher implements TextWatcher {
    public final EditMobileActivity activity;

    public MobileTextWatcher(EditMobileActivity activity) {
        this.activity = activity;
    }

    /**
     * Rereads the whole field from the view instead of using the callback arguments, so each check
     * sees the full current text. When the text stops passing the check, the next text is hidden
     * again.
     */
    @Override
    public void onTextChanged(CharSequence str, int i, int i2, int i3) {
        String mobile = EditMobileActivity.getPhoneInput(activity).getText().toString();
        if (AppUtils.isMobileNumber(mobile)) {
            EditMobileActivity.getNextText(activity).setVisibility(View.VISIBLE);
        } else {
            EditMobileActivity.getNextText(activity).setVisibility(View.GONE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        //NOOP
    }

    @Override
    public void afterTextChanged(Editable editable) {
        //NOOP
    }
}
