/*
 * Opens a favourite tapped in FavouriteAdapter. The FavouriteItem is written to JSON with Gson,
 * read back as a HappeningItem or ArticleItem by story type, and shown in the detail screen.
 */
package app.ui.adapters;

import android.view.View;

import app.callbacks2.BaseActivity;

import common.helper.AuthHeaderBuilder;

import com.braravia.asiamalls.model.ArticleItem;
import com.braravia.asiamalls.model.FavouriteItem;
import com.braravia.asiamalls.model.HappeningItem;
import com.google.gson.Gson;

public class FavouriteItemClickListener implements View.OnClickListener{

    public final FavouriteAdapter owner;
    public final FavouriteItem item;

    public FavouriteItemClickListener(FavouriteAdapter owner, FavouriteItem item){
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        Gson gson = new Gson();
        String json = gson.toJson(item);
        // story types 1 to 3 open as happenings, all others as articles
        if(item.getStoryTypeId() == 3 || item.getStoryTypeId() == 2 || item.getStoryTypeId() == 1){
            // The context comes from FavouriteAdapter's static accessor and must be a
            // BaseActivity. Here null goes where the favourites-listing handler passes the
            // adapter's fragment.
            HappeningItem obtainedItem = (HappeningItem)AuthHeaderBuilder.fromJson(json, HappeningItem.class);
            ((BaseActivity) FavouriteAdapter.getContext(owner)).openItemDetails(obtainedItem, null);

        }else{
            ArticleItem obtainedItem = (ArticleItem)AuthHeaderBuilder.fromJson(json, ArticleItem.class);
            ((BaseActivity) FavouriteAdapter.getContext(owner)).openItemDetails(obtainedItem,null);
        }

    }

}
