/*
 * Forwards touches on a view to the gesture detector of its StoreLocatorFragment.
 */
package app.screens;

import android.view.MotionEvent;
import android.view.View;

public class GestureTouchListener2 implements View.OnTouchListener {
    public final StoreLocatorFragment owner;

    public GestureTouchListener2(StoreLocatorFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true when the detector handles the event consumes it; false lets the view
        // process the touch itself.
        if (StoreLocatorFragment.getGestureDetector(owner).onTouchEvent(event)) {
            return true;
        }
        return false;
    }
}
