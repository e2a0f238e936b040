/*
 * Re-checks the form of either screen on last-name edits. It only forwards the activity to the
 * matching EmailTextWatcher constructor.
 */
package app.callbacks2;

import com.braravia.asiamalls.activity.EditProfileActivity;
import com.braravia.asiamalls.activity.NewReservationActivity;

/**
 * Re-checks the form whenever the last name changes.
 */
public class LastNameTextWatcher extends EmailTextWatcher {

    public LastNameTextWatcher(EditProfileActivity activity) {
        super(activity);
    }

    public LastNameTextWatcher(NewReservationActivity activity) {
        super(activity);
    }
}
