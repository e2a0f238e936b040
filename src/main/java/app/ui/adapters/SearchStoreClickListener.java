/*
 * Handles a tap on a store row in the search results: it logs an analytics event chosen by the
 * row's type id, saves the row's entry as a recent search and opens the store's details through
 * the host BaseActivity.
 */
package app.ui.adapters;

import android.view.View;

import app.callbacks2.BaseActivity;
import app.util.AppUtils;

import com.braravia.asiamalls.activity.MainActivity;
import com.braravia.asiamalls.model.BaseSearchInfo;
import com.braravia.asiamalls.model.Store;

public class SearchStoreClickListener implements View.OnClickListener {
    public final SearchResultAdapter adapter;
    public final BaseSearchInfo searchInfo;
    public final Store store;

    public SearchStoreClickListener(SearchResultAdapter adapter, BaseSearchInfo searchInfo, Store store) {
        this.adapter = adapter;
        this.searchInfo = searchInfo;
        this.store = store;
    }

    @Override
    public void onClick(View v) {
        // Type id 2 logs a recent-store tap and 0 logs a result-store tap. Any other type id logs
        // nothing, but the entry is still saved and the store opened. In SearchResultAdapter, type
        // 2 is the "Recent Searches" section.
        if (searchInfo.getTypeId() == 2) {
            ((BaseActivity) SearchResultAdapter.getHostContext(adapter)).logAnalyticsEvent(MainActivity.LOG_TAG, "Side Search  Tap Recent Store", true);
        } else if (searchInfo.getTypeId() == 0) {
            ((BaseActivity) SearchResultAdapter.getHostContext(adapter)).logAnalyticsEvent(MainActivity.LOG_TAG, "Side Search  Tap Result Store", true);
        }

        AppUtils.saveRecentSearch(SearchResultAdapter.getHostContext(adapter), searchInfo);
        ((BaseActivity) SearchResultAdapter.getHostContext(adapter)).openStoreDetails(store);
    }
}
