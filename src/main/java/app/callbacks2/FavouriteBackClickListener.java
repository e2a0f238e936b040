/*
 * Handles clicks on the favourites listing screen. A tap on its view acts like the system back
 * button and calls onBackPressed on the activity.
 */
package app.callbacks2;

import android.view.View;

import com.braravia.asiamalls.activity.FavouriteListingActivity;

public class FavouriteBackClickListener implements View.OnClickListener {

    public final FavouriteListingActivity activity;

    public FavouriteBackClickListener(FavouriteListingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
