/*
 * Text watcher on the registration form; like VappRegistrationChangeWatcher, it calls
 * onInputChanged on each edit of its field.
 */
package app.callbacks2;

import android.text.Editable;
import android.text.TextWatcher;

import com.braravia.asiamalls.activity.VappRegistrationActivity;

public class VappRegistrationChangeWatcherCopy implements TextWatcher {
    public final VappRegistrationActivity activity;

    public VappRegistrationChangeWatcherCopy(VappRegistrationActivity a) {
        activity = a;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only the activity is passed, so the activity reads the field values it needs itself.
        VappRegistrationActivity.onInputChanged(activity);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
