package app.callbacks2;

import com.braravia.asiamalls.activity.EditProfileActivity;

/**
 * Re-checks the form whenever the gender changes.
 */
public class GenderTextWatcher extends EmailTextWatcher {

    public GenderTextWatcher(EditProfileActivity activity) {
        super(activity);
    }
}
