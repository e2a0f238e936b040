/*
 * Records each touch's coordinates in StoreLocatorFragment's static scrollOffsetX and
 * scrollOffsetY, shared by every instance, then calls scrollListToIndex. Returning false leaves
 * the event unconsumed, so the touched view still gets it.
 */
package app.screens;

import android.view.MotionEvent;
import android.view.View;

public class RewardsTouchListener implements View.OnTouchListener {

    public final StoreLocatorFragment fragment;

    public RewardsTouchListener(StoreLocatorFragment storeLocatorFragment) {
        this.fragment = storeLocatorFragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        StoreLocatorFragment.scrollOffsetX = event.getX();
        StoreLocatorFragment.scrollOffsetY = event.getY();
        fragment.scrollListToIndex();
        return false;
    }

}
