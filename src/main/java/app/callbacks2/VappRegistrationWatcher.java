/*
 * Tells the registration activity about every text change by calling onInputChanged during
 * onTextChanged rather than afterwards. The before and after hooks are left empty.
 */
package app.callbacks2;

import android.text.Editable;
import android.text.TextWatcher;

import com.braravia.asiamalls.activity.VappRegistrationActivity;

public class VappRegistrationWatcher implements TextWatcher {

    public final VappRegistrationActivity activity;

    public VappRegistrationWatcher(VappRegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        VappRegistrationActivity.onInputChanged(activity);
    }

    @Override
    public void afterTextChanged(Editable s) {}
}
