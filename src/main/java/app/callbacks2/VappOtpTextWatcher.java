/*
 * Text watcher on the OTP screen that calls refreshOtpState after every change to the watched
 * field.
 */
package app.callbacks2;

import android.text.Editable;
import android.text.TextWatcher;

import com.braravia.asiamalls.activity.VappRegistrationOTPActivity;

public class VappOtpTextWatcher implements TextWatcher {
    public final VappRegistrationOTPActivity activity;

    public VappOtpTextWatcher(VappRegistrationOTPActivity a) {
        activity = a;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every change, including deletions, so the state follows the current text.
        VappRegistrationOTPActivity.refreshOtpState(activity);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
