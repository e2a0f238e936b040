/*
 * Handles pull-to-refresh on the favourites list by restarting paging. It turns the spinner on,
 * resets the page number to 1, reloads favourites of the current type from that page and shows the
 * list footer.
 */
package app.callbacks2;

import android.support.v4.widget.SwipeRefreshLayout;

import com.braravia.asiamalls.activity.FavouriteListingActivity;

public class FavouriteRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final FavouriteListingActivity activity;

    public FavouriteRefreshListener(final FavouriteListingActivity inActivity) {
        this.activity = inActivity;
    }

    @Override
    public void onRefresh() {
        FavouriteListingActivity.getSwipeRefreshLayout(activity).setRefreshing(true);
        // The page is reset before the call because loadFavourites receives getPageNumber, which
        // otherwise still holds whatever page was last set.
        FavouriteListingActivity.setPageNumber(activity, 1);
        activity.loadFavourites(FavouriteListingActivity.getTypeId(activity), FavouriteListingActivity.getPageNumber(activity), true);
        FavouriteListingActivity.setFooterVisibility(activity, true);
    }
}
