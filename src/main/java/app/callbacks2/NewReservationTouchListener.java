/*
 * Passes the activity and its title edit field to D.b when a touch ends.
 */
package app.callbacks2;

import android.view.MotionEvent;
import android.view.View;

import com.braravia.asiamalls.activity.NewReservationActivity;

import a.b.k.a.D;

public class NewReservationTouchListener implements View.OnTouchListener {

    public final NewReservationActivity activity;

    public NewReservationTouchListener(NewReservationActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Only ACTION_UP acts, yet true is returned for every event, so the field's own touch
        // handling never runs.
        if (MotionEvent.ACTION_UP == motionEvent.getAction()) {
            D.b(activity, NewReservationActivity.getEditTitle(activity));
        }
        return true;
    }
}
