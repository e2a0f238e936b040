/*
 * Handles a tap on a happening result row. It logs an analytics event through the adapter's
 * context, cast to BaseActivity. For an item with a non-blank name, it also saves the item as a
 * recent search and opens its details.
 */
package app.ui.adapters;

import android.view.View;

import com.braravia.asiamalls.activity.MainActivity;
import com.braravia.asiamalls.model.HappeningItem;

import app.callbacks2.BaseActivity;
import app.util.AppUtils;

public class HappeningClickListener implements View.OnClickListener {

    private final HappeningAdapter adapter;
    private final HappeningItem item;

    public HappeningClickListener(HappeningAdapter adapter, HappeningItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        ((BaseActivity)adapter.getContext()).logAnalyticsEvent(MainActivity.LOG_TAG, "Side Search  Tap Result Event", true);
        // An item with a blank name stops after the analytics event, with nothing saved or opened.
        if (!AppUtils.isBlank(item.getName())) {
            AppUtils.saveRecentSearch(adapter.getContext(), item);
            ((BaseActivity)adapter.getContext()).openItemDetailsFromSideEvent(item, null, "use getName()");
        }
    }

}
