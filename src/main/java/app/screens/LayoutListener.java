/*
 * Waits for dataPanel's first layout, removes itself so it runs only once, and then attaches a
 * ScrollBottomListener. Without the removal, every layout pass would add another scroll listener.
 */
package app.screens;

import android.view.ViewTreeObserver;

public class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final BannerFragment owner;

    public LayoutListener(BannerFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onGlobalLayout() {

        ViewTreeObserver observer = owner.dataPanel.getViewTreeObserver();
        observer.removeOnGlobalLayoutListener(this);

        observer.addOnScrollChangedListener(new ScrollBottomListener(LayoutListener.this));
    }
}
