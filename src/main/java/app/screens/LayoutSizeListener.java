/*
 * Global-layout listener for the home widget grid. It must be registered on the grid's own view
 * tree observer, and it expects the grid's layout params to be LinearLayout.LayoutParams.
 */
package app.screens;

import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

public class LayoutSizeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final HomeFragment owner;

    LayoutSizeListener(HomeFragment xa) {
        this.owner = xa;
    }

    // Makes the grid square once its width is known, then stops listening
    @Override
    public void onGlobalLayout() {
        int width = HomeFragment.getWidgetGrid(this.owner).getWidth();

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) HomeFragment.getWidgetGrid(this.owner).getLayoutParams();
        // For example, a grid laid out 1080 px wide gets a height of 1080.
        params.height = width;
        HomeFragment.getWidgetGrid(this.owner).setLayoutParams(params);

        ViewTreeObserver obs = HomeFragment.getWidgetGrid(this.owner).getViewTreeObserver();
        // Without removal, each setLayoutParams call would request another layout and run this
        // method again.
        obs.removeOnGlobalLayoutListener(this);
    }
}
