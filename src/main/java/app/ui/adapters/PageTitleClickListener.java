/*
 * Handles a tap on a car park row by selecting, in the hosting CarParkFragment, the mall whose
 * name matches the item's page title.
 */
package app.ui.adapters;

import android.view.View;

import app.screens.CarParkFragment;

import com.braravia.asiamalls.model.BaseItem;

public class PageTitleClickListener implements View.OnClickListener {
    public final ArticleListAdapter adapter;
    public final BaseItem item;

    public PageTitleClickListener(final ArticleListAdapter adapter, final BaseItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(final View view) {
        // Nothing happens when findMallByName returns null, so a title with no matching mall is
        // ignored. The adapter's fragment must be a CarParkFragment.
        if (((CarParkFragment) ArticleListAdapter.getFragment(this.adapter)).findMallByName(this.item.getPageTitle()) != null) {
            ((CarParkFragment) ArticleListAdapter.getFragment(this.adapter)).selectMallByName(this.item.getPageTitle());
        }
    }
}
