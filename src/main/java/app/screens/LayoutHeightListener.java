/*
 * One-shot global-layout listener for CarParkFragment. After the pager has been measured, it
 * stores the pager height in fallbackHeight. It then resizes the parking-lots panel to full width
 * and a height of that value plus the four padding values. Finally it unregisters itself, so later
 * layout passes leave the panel alone.
 */
package app.screens;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

public class LayoutHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final CarParkFragment owner;
    public final int topPadding;
    public final int bottomPadding;
    public final int leftPadding;
    public final int rightPadding;

    public LayoutHeightListener(CarParkFragment owner, int topPadding, int bottomPadding, int leftPadding, int rightPadding) {

        this.owner = owner;
        this.topPadding = topPadding;
        this.bottomPadding = bottomPadding;
        this.leftPadding = leftPadding;
        this.rightPadding = rightPadding;
    }

    @Override
    public void onGlobalLayout() {
        owner.fallbackHeight = CarParkFragment.getPager(owner).getMeasuredHeight();
        ViewGroup.LayoutParams params = CarParkFragment.getParkingLotsPanel(owner).getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // All four paddings are added to the height, left and right included; e.g. pager 400 px
        // with paddings 10, 10, 5, 5 gives 430 px.
        params.height = owner.fallbackHeight + topPadding + bottomPadding + leftPadding + rightPadding;
        CarParkFragment.getParkingLotsPanel(owner).setLayoutParams(params);
        // setLayoutParams requests a new layout, which would otherwise call this listener again on
        // every pass.
        CarParkFragment.getPager(owner).getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
