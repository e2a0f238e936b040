/*
 * Opens the adults picker when a touch on the view ends.
 */
package app.callbacks2;

import android.view.MotionEvent;
import android.view.View;

import com.braravia.asiamalls.activity.NewReservationActivity;

public class NewReservationCloseTouchListener implements View.OnTouchListener {

    public final NewReservationActivity activity;

    public NewReservationCloseTouchListener(NewReservationActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Only ACTION_UP opens the picker, but every event is consumed by returning true, so the
        // view never handles the touch itself.
        if (MotionEvent.ACTION_UP == motionEvent.getAction()) {
            NewReservationActivity.showAdultsPicker(activity);
        }
        return true;
    }
}
