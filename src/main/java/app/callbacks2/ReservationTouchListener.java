/*
 * Touch handler that opens the children picker on the new-reservation screen, but only once the
 * number of adults has been entered.
 */
package app.callbacks2;

import android.view.MotionEvent;
import android.view.View;

import com.braravia.asiamalls.activity.NewReservationActivity;

import app.util.AppUtils;

public class ReservationTouchListener implements View.OnTouchListener {
    public final NewReservationActivity activity;

    public ReservationTouchListener(NewReservationActivity a) {
        activity = a;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Acting on ACTION_UP alone makes a tap open the picker once.
        if (MotionEvent.ACTION_UP == event.getAction()) {
            // A trimmed adults value that is empty or only spaces blocks the picker, so the
            // children count can be chosen only after the adults count.
            if (!AppUtils.isBlank(NewReservationActivity.getEditNoOfAdults(activity).getText().toString().trim())) {
                NewReservationActivity.showChildrenPicker(activity);
            }
        }
        // Every touch is consumed, including those that open nothing.
        return true;
    }
}
