/*
 * Touch listener for the queue form.
 */
package app.callbacks2;

import android.view.MotionEvent;
import android.view.View;

import com.braravia.asiamalls.activity.QueueFormActivity;

import a.b.k.a.D;

public class QueueFormTouchListener2 implements View.OnTouchListener {
    public final QueueFormActivity activity;

    public QueueFormTouchListener2(QueueFormActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // 1 is MotionEvent.ACTION_UP, so D.b runs once per finished touch with the title input.
        // Returning true for every event consumes it, so the view's own touch handling does not
        // run.
        if (1 == event.getAction()) {
            D.b(activity, QueueFormActivity.getTitleInput(activity));
        }
        return true;
    }
}
