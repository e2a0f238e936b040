/*
 * Turns off the fragment's refresh layout while a touch moves across the view, and turns it back
 * on when the finger lifts or the gesture is cancelled.
 */
package app.screens;

import android.view.MotionEvent;
import android.view.View;

public class PressStateTouchListener implements View.OnTouchListener {
    public final BannerFragment fragment;

    public PressStateTouchListener(BannerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                fragment.refreshLayout.setEnabled(true);
                break;
            case MotionEvent.ACTION_MOVE:
                fragment.refreshLayout.setEnabled(false);
                break;
        }
        // Returning false leaves the event to the view's own handling, so the view still gets the
        // gesture.
        return false;
    }
}
