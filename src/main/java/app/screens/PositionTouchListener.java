/*
 * Records each touch position in OutletSelectionFragment's static scroll offsets, then has the
 * fragment update its side index selection; returning false leaves the touch to the view's own
 * handling.
 */
package app.screens;

import android.view.MotionEvent;
import android.view.View;

public class PositionTouchListener implements View.OnTouchListener
{
    public final OutletSelectionFragment fragment;

    public PositionTouchListener(OutletSelectionFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        OutletSelectionFragment.scrollOffsetX = event.getX();

        OutletSelectionFragment.scrollOffsetY = event.getY();

        fragment.updateSideIndexSelection();

        return false;
    }
}
