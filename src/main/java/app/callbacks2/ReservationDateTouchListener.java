/*
 * Touch handler on the new-reservation screen that calls a.b.k.a.D.b with the activity and its
 * title edit field when a touch ends.
 */
package app.callbacks2;

import android.view.MotionEvent;
import android.view.View;

import com.braravia.asiamalls.activity.NewReservationActivity;

public class ReservationDateTouchListener implements View.OnTouchListener {
    public final NewReservationActivity activity;

    public ReservationDateTouchListener(NewReservationActivity a) {
        activity = a;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_UP acts, so one tap makes one call rather than one per down/move event.
        if (MotionEvent.ACTION_UP == event.getAction()) {
            a.b.k.a.D.b(activity, NewReservationActivity.getEditTitle(activity));
        }
        // Returns true for every event, so the touch is consumed and the view's own touch handling
        // does not run.
        return true;
    }
}
