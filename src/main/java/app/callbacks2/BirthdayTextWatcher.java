package app.callbacks2;

import com.braravia.asiamalls.activity.EditProfileActivity;

/**
 * Re-checks the form whenever the birthday changes.
 */
public class BirthdayTextWatcher extends EmailTextWatcher {

    public BirthdayTextWatcher(EditProfileActivity activity) {
        super(activity);
    }
}
