/*
 * Re-checks the form of either screen on first-name edits. It only forwards the activity to the
 * matching EmailTextWatcher constructor.
 */
package app.callbacks2;

import com.braravia.asiamalls.activity.EditProfileActivity;
import com.braravia.asiamalls.activity.NewReservationActivity;

/**
 * Re-checks the form whenever the first name changes.
 */
public class FirstNameTextWatcher extends EmailTextWatcher {

    public FirstNameTextWatcher(EditProfileActivity activity) {
        super(activity);
    }

    public FirstNameTextWatcher(NewReservationActivity activity) {
        super(activity);
    }
}
