/*
 * Handles a section header's See All tap by opening the favourites listing for that section's type
 * id, through the BaseActivity that hosts FavouritesAdapter.
 */
package app.ui.adapters;

import android.view.View;

import app.callbacks2.BaseActivity;

import com.braravia.asiamalls.model.FavouriteItem;

public class FavouriteSeeAllClickListener implements View.OnClickListener {

    public final FavouritesAdapter owner;
    public final FavouriteItem item;

    public FavouriteSeeAllClickListener(FavouritesAdapter owner, FavouriteItem fItem) {
        this.owner = owner;
        this.item = fItem;
    }

    @Override
    public void onClick(View v) {
        ((BaseActivity) owner.getContext()).openFavouriteListing(item.getTypeId(), owner.getFragment());

    }

}
