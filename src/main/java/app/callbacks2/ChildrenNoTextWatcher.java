package app.callbacks2;

import android.text.Editable;

import com.braravia.asiamalls.activity.NewReservationActivity;

import app.api.request.DayTimeInfoRequest;

/**
 * Re-checks the form whenever the number of children changes.
 */
public class ChildrenNoTextWatcher extends EmailTextWatcher {

    public ChildrenNoTextWatcher(NewReservationActivity activity) {
        super(activity);
    }

    /** A new party size also reloads the days with a table for it. */
    @Override
    public void afterTextChanged(Editable s) {
        super.afterTextChanged(s);
        reservationActivity.loadDateTimes(DayTimeInfoRequest.ReservationPeriod.DAY, "");
    }
}
