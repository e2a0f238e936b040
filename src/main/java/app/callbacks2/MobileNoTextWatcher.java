/*
 * Re-checks the form of either screen on mobile-number edits. It only forwards the activity to the
 * matching EmailTextWatcher constructor.
 */
package app.callbacks2;

import com.braravia.asiamalls.activity.EditProfileActivity;
import com.braravia.asiamalls.activity.NewReservationActivity;

/**
 * Re-checks the form whenever the mobile number changes.
 */
public class MobileNoTextWatcher extends EmailTextWatcher {

    public MobileNoTextWatcher(EditProfileActivity activity) {
        super(activity);
    }

    public MobileNoTextWatcher(NewReservationActivity activity) {
        super(activity);
    }
}
