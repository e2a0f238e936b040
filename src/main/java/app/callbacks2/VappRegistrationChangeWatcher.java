/*
 * Text watcher on the registration form that calls onInputChanged on each edit of the field it is
 * attached to.
 */
package app.callbacks2;

import android.text.Editable;
import android.text.TextWatcher;

import com.braravia.asiamalls.activity.VappRegistrationActivity;

public class VappRegistrationChangeWatcher implements TextWatcher {
    public final VappRegistrationActivity activity;

    public VappRegistrationChangeWatcher(VappRegistrationActivity a) {
        activity = a;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The changed text is not passed on; onInputChanged reads the form from the activity
        // itself.
        VappRegistrationActivity.onInputChanged(activity);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
