/*
 * One-shot layout listener for the favourites list. On the first global layout pass after it is
 * registered, it unregisters itself and attaches a FavouriteListingScrollListener, which then
 * drives paging.
 */
package app.callbacks2;

import android.os.Build;
import android.view.ViewTreeObserver;

import com.braravia.asiamalls.activity.FavouriteListingActivity;

public class FavouriteListingLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final FavouriteListingActivity activity;

    public FavouriteListingLayoutListener(FavouriteListingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        ViewTreeObserver viewTreeObserver = FavouriteListingActivity.getListView(activity).getViewTreeObserver();
        int sdkInt = Build.VERSION.SDK_INT;
        // Removing itself first means later layout passes cannot attach further scroll listeners
        // to the same observer.
        viewTreeObserver.removeOnGlobalLayoutListener(this);
        viewTreeObserver.addOnScrollChangedListener(new FavouriteListingScrollListener(this));
    }
}
