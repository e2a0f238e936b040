/*
 * Opens the adults picker on the queue form when a touch lifts, and consumes every touch event on
 * the view.
 */
package app.callbacks2;

import android.view.MotionEvent;
import android.view.View;

import com.braravia.asiamalls.activity.QueueFormActivity;

public class QueueFormTouchListener3 implements View.OnTouchListener {
    public final QueueFormActivity activity;

    public QueueFormTouchListener3(final QueueFormActivity inActivity) {
        this.activity = inActivity;
    }

    @Override
    public boolean onTouch(final View v, final MotionEvent event) {
        if (MotionEvent.ACTION_UP == event.getAction()) {
            QueueFormActivity.showAdultsPicker(activity);
        }

        // Returning true for every action, ACTION_DOWN included, claims the gesture, so the later
        // ACTION_UP arrives here.
        return true;
    }
}
