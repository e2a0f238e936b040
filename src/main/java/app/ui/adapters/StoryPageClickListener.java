/*
 * Handles a tap on a page item by selecting, in the ItemAdapter's fragment, the mall whose name
 * matches the item's page title. The fragment must be a CarParkFragment, and nothing happens when
 * no mall matches.
 */
package app.ui.adapters;

import android.view.View;

import com.braravia.asiamalls.model.BaseItem;

import app.screens.CarParkFragment;

import static app.ui.adapters.ItemAdapter.getFragment;

public class StoryPageClickListener implements View.OnClickListener {

    public final BaseItem item;
    public final ItemAdapter adapter;

    public StoryPageClickListener(ItemAdapter adapter, BaseItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The lookup runs first, so selectMallByName is called only with a title that
        // findMallByName resolves.
        if (((CarParkFragment) getFragment(adapter)).findMallByName(item.getPageTitle()) != null) ((CarParkFragment) getFragment(adapter)).selectMallByName(item.getPageTitle());
    }
}
