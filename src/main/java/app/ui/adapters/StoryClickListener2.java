/*
 * Handles a tap on a story item. It logs an analytics event chosen by the item's story type id,
 * then asks the hosting BaseActivity to open the item's details, passing the ItemAdapter's
 * fragment. Type ids 0 to 3 each map to one event; any other id opens the details without logging.
 */
package app.ui.adapters;

import android.view.View;

import com.braravia.asiamalls.model.BaseItem;

import app.callbacks2.BaseActivity;

import static app.ui.adapters.ItemAdapter.getContext;
import static app.ui.adapters.ItemAdapter.getFragment;

public class StoryClickListener2 implements View.OnClickListener {

    public final BaseItem item;
    public final ItemAdapter adapter;

    public StoryClickListener2(ItemAdapter adapter, BaseItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // For example, type 2 logs the event-tap entry under "What's On", while type 3 logs under
        // "Offers".
        if (item.getStoryTypeId() == 2) {
            ((BaseActivity) getContext(adapter)).logAnalyticsEvent("What's On", "Whats On  Tap Event", true);
        } else if (item.getStoryTypeId() == 1) {
            ((BaseActivity) getContext(adapter)).logAnalyticsEvent("What's On", "Whats On  Tap News", true);
        } else if (item.getStoryTypeId() == 3) {
            ((BaseActivity) getContext(adapter)).logAnalyticsEvent("Offers", "Offers  Tap Offer", true);
        } else if (item.getStoryTypeId() == 0) {
            ((BaseActivity) getContext(adapter)).logAnalyticsEvent("Spotlight", "Spotlight  Tap Article", true);
        }
        ((BaseActivity) getContext(adapter)).openItemDetails(item, getFragment(adapter));
    }

}
