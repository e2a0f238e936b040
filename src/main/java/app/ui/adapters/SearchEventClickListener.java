/*
 * Handles a tap on an event row in the search results: it logs an analytics event, saves the row's
 * entry as a recent search and opens the event's detail screen through the host BaseActivity.
 */
package app.ui.adapters;

import android.view.View;

import app.callbacks2.BaseActivity;
import app.util.AppUtils;

import com.braravia.asiamalls.activity.MainActivity;
import com.braravia.asiamalls.model.BaseSearchInfo;
import com.braravia.asiamalls.model.HappeningItem;

public class SearchEventClickListener implements View.OnClickListener {
    public final SearchResultAdapter adapter;
    public final BaseSearchInfo searchInfo;
    public final HappeningItem item;

    public SearchEventClickListener(SearchResultAdapter adapter, BaseSearchInfo searchInfo, HappeningItem item) {
        this.adapter = adapter;
        this.searchInfo = searchInfo;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        ((BaseActivity) SearchResultAdapter.getHostContext(adapter)).logAnalyticsEvent(MainActivity.LOG_TAG, "Side Search  Tap Recent Event", true);

        // In SearchResultAdapter, searchInfo and item are the same object, passed once as
        // BaseSearchInfo for saving and once as HappeningItem for opening.
        AppUtils.saveRecentSearch(SearchResultAdapter.getHostContext(adapter), searchInfo);
        ((BaseActivity) SearchResultAdapter.getHostContext(adapter)).openItemDetailsFromSideEvent(item, null, "use getName()");
    }
}
