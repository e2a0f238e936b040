/*
 * Handles a tap on a row's favourite icon. It logs an analytics event chosen by story type, flips
 * the item's favourite flag, refreshes the list, then passes the new value to
 * ArticleListAdapter.setFavourite, which either stores it or shows a membership dialog.
 */
package app.ui.adapters;

import android.view.View;

import app.callbacks2.BaseActivity;

import com.braravia.asiamalls.model.BaseItem;

public class FavouriteClickListener implements View.OnClickListener {
    public final ArticleListAdapter adapter;
    public final BaseItem item;

    public FavouriteClickListener(final ArticleListAdapter adapter, final BaseItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(final View view) {
        // Types 1 and 2 log under What's On, type 3 under Offers and type 0 under Spotlight. Any
        // other type logs nothing but is still toggled.
        if (this.item.getStoryTypeId() == 2 || this.item.getStoryTypeId() == 1) {
            ((BaseActivity) ArticleListAdapter.getContext(this.adapter)).logAnalyticsEvent("What's On", "Whats On  Tap Favourite", false);
        }
        else if (this.item.getStoryTypeId() == 3) {
            ((BaseActivity) ArticleListAdapter.getContext(this.adapter)).logAnalyticsEvent("Offers", "Offers  Tap Favourite", false);
        }
        else if (this.item.getStoryTypeId() == 0) {
            ((BaseActivity) ArticleListAdapter.getContext(this.adapter)).logAnalyticsEvent("Spotlight", "Spotlight  Tap Favourite", false);
        }

        // The state is the flipped flag: an item not yet favourited gives true and is then added.
        final boolean state = !this.item.isFavourited();
        this.item.setFavourited(state);
        this.adapter.notifyDataSetChanged();

        ArticleListAdapter.setFavourite(this.adapter, state, this.item);
    }
}
