/*
 * Opens the detail screen for a favourite tapped in FavouritesAdapter. It first converts the
 * FavouriteItem into a HappeningItem or ArticleItem by writing it to JSON with Gson and reading it
 * back as that type.
 */
package app.ui.adapters;

import android.view.View;

import app.callbacks2.BaseActivity;

import common.helper.AuthHeaderBuilder;

import com.braravia.asiamalls.model.ArticleItem;
import com.braravia.asiamalls.model.FavouriteItem;
import com.braravia.asiamalls.model.HappeningItem;
import com.google.gson.Gson;

public class FavouriteArticleClickListener implements View.OnClickListener {

    public final FavouritesAdapter owner;
    public final FavouriteItem item;

    public FavouriteArticleClickListener(FavouritesAdapter owner, FavouriteItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The detail screen receives the converted object, not the FavouriteItem itself. For
        // example, storyTypeId 2 becomes a HappeningItem and 5 becomes an ArticleItem. The
        // adapter's context must be a BaseActivity.
        Gson gson = new Gson();
        String json = gson.toJson(item);
        // story types 1 to 3 open as happenings, all others as articles
        if(item.getStoryTypeId() == 3 || item.getStoryTypeId() == 2 || item.getStoryTypeId() == 1){
            HappeningItem obtainedItem = (HappeningItem)AuthHeaderBuilder.fromJson(json, HappeningItem.class);
            ((BaseActivity) owner.getContext()).openItemDetails(obtainedItem, owner.getFragment());

        }else{
            ArticleItem obtainedItem = (ArticleItem)AuthHeaderBuilder.fromJson(json, ArticleItem.class);
            ((BaseActivity) owner.getContext()).openItemDetails(obtainedItem,owner.getFragment());
        }

    }

}
