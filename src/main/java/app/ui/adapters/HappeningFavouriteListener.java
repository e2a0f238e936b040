/*
 * Flips a happening's favourite flag when its icon is tapped, refreshes the list, then passes the
 * new state to HappeningAdapter2.toggleFavourite to store it or show the membership dialog.
 */
package app.ui.adapters;

import android.view.View;

import com.braravia.asiamalls.model.HappeningItem;

public class HappeningFavouriteListener implements View.OnClickListener {

    public final HappeningAdapter2 adapter;
    public final HappeningItem item;

    public HappeningFavouriteListener(HappeningAdapter2 adapter, HappeningItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // The new state is the inverse of the current flag, which getView last set from
        // happeningFavourites.
        boolean favourited = item.isFavourited() == false;
        item.setFavourited(favourited);
        adapter.notifyDataSetChanged();
        HappeningAdapter2.toggleFavourite(adapter, favourited, item);
    }
}
