/*
 * Scroll listener that loads the next page of favourites when the list reaches its end. It reaches
 * the list view and the paging state through FavouriteListingActivity's static accessors, using
 * the activity held by the layout listener that created it.
 */
package app.callbacks2;

import android.view.View;
import android.view.ViewTreeObserver;

import com.braravia.asiamalls.activity.FavouriteListingActivity;

public class FavouriteListingScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final FavouriteListingLayoutListener parent;

    public FavouriteListingScrollListener(FavouriteListingLayoutListener parent) {
        this.parent = parent;
    }

    @Override
    public void onScrollChanged() {
        // With no children the index is -1, and ViewGroup.getChildAt returns null for it, which
        // the check below skips.
        View view = FavouriteListingActivity.getListView(parent.activity).getChildAt(FavouriteListingActivity.getListView(parent.activity).getChildCount() - 1);
        if (view != null) {
            // the last child's bottom edge has been scrolled into view: load the next page
            if ((view.getBottom() - (FavouriteListingActivity.getListView(parent.activity).getHeight() + FavouriteListingActivity.getListView(parent.activity).getScrollY())) == 0) {
                FavouriteListingActivity.setFooterVisibility(parent.activity, true);
                // The page is raised before loading, so loadFavourites gets the new page: page 2
                // becomes 3. The check only matches exactly, as when bottom 1500 equals height
                // 1000 plus scrollY 500.
                FavouriteListingActivity.setPageNumber(parent.activity, FavouriteListingActivity.getPageNumber(parent.activity) + 1);
                parent.activity.loadFavourites(FavouriteListingActivity.getTypeId(parent.activity), FavouriteListingActivity.getPageNumber(parent.activity), false);
            }
        }
    }
}
