/*
 * Makes a widget row square after layout. On a global layout pass it sets the row root's height to
 * the background view's width, then unregisters itself so this happens only once. The root's
 * layout params must be AbsListView.LayoutParams, or the cast throws.
 */
package app.ui.adapters;

import android.view.ViewTreeObserver;
import android.widget.AbsListView;

public class ThumbnailSizeListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final WidgetAdapter.WidgetViewHolder holder;

    public ThumbnailSizeListener(WidgetAdapter adapter, WidgetAdapter.WidgetViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onGlobalLayout() {
        AbsListView.LayoutParams params = (AbsListView.LayoutParams) holder.rootLayout.getLayoutParams();
        params.height = holder.background.getWidth();
        holder.rootLayout.setLayoutParams(params);
        // Removing the listener stops the height change it just made from triggering another
        // resize through the next layout pass.
        holder.rootLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
