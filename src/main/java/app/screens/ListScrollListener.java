/*
 * Lets PromotionFragment's swipe-to-refresh work only while the first visible row is item 0. This
 * is re-checked on each scroll state change, so pulling down in the middle of the list does not
 * refresh.
 */
package app.screens;

import android.widget.AbsListView;

public class ListScrollListener implements AbsListView.OnScrollListener {

    public final PromotionFragment owner;

    public ListScrollListener(PromotionFragment promotionFragment) {
        owner = promotionFragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

        if (view.getFirstVisiblePosition() == 0) {
            PromotionFragment.getRefreshLayout(owner).setEnabled(true);
        } else {
            PromotionFragment.getRefreshLayout(owner).setEnabled(false);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }
}
