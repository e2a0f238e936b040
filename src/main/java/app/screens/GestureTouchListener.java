/*
 * Passes each touch to the outlet fragment's gesture detector and consumes it only when the
 * detector handled it; otherwise returning false lets the view process the touch itself.
 */
package app.screens;

import android.view.MotionEvent;
import android.view.View;

public class GestureTouchListener implements View.OnTouchListener
{
    public final OutletSelectionFragment fragment;

    public GestureTouchListener(OutletSelectionFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        if (OutletSelectionFragment.getGestureDetector(fragment).onTouchEvent(event))
        {
            return true;
        }

        return false;
    }
}
