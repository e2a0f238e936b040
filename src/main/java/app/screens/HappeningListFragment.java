/*
 * Lists happening items in a paged BannerFragment. loadData sends a HappeningRequest for
 * currentPage, the selected category and filterIds. HappeningsCallback then turns the reply into
 * list items, a header pager of at most eight items, an empty state or an error panel. An empty or
 * null reply is requested once more under the same cache key before anything is shown. currentPage
 * and noMorePages are shared with the scroll listener that asks for later pages.
 */
package app.screens;

import android.os.Bundle;

import com.braravia.asiamalls.DataController;
import com.braravia.asiamalls.model.HappeningItem;
import com.braravia.asiamalls.model.ServerError;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.api.request.HappeningRequest;
import app.callbacks2.BaseActivity;
import app.tracking.SdkUtil;
import app.util.AppUtils;
import c.s.a.a.c.a.d_2;
import c.s.a.a.e.b.c_2;

import sg.com.asiamalls.android.R;

public class HappeningListFragment extends BannerFragment {

    private class HappeningsCallback implements c_2<HappeningItem[]> {
        /**
         * Carried unchanged into the retry callback, so the second attempt is shown as the same
         * kind of fetch.
         */
        public boolean refreshRequested;
        public String cacheKey;
        /**
         * True only for the retry callback. It keeps an empty retry from scheduling yet another
         * one, so each load makes at most two attempts.
         */
        public boolean cacheOnly;

        public HappeningsCallback(boolean refreshRequested, String cacheKey, boolean cacheOnly) {
            this.refreshRequested = refreshRequested;
            this.cacheKey = cacheKey;
            this.cacheOnly = cacheOnly;
        }

        @Override
        public void a(HappeningItem[] happeningItems) {

            if (happeningItems != null && happeningItems.length > 0) {
                ((BaseActivity) context).getSpiceManager().a(cacheKey, happeningItems);
            }
            else if (!cacheOnly) {
                // Empty response: retry once from the cache
                ((BaseActivity) context).getSpiceManager().a(HappeningItem[].class, cacheKey, 0L, new HappeningsCallback(refreshRequested, cacheKey, true));
                return;
            }

            // Reached with non-empty items, or with an empty or null result when cacheOnly is
            // true; that result lands in the empty branch of applyItems.
            showItems(HappeningListFragment.this, happeningItems, refreshRequested);
            ((DataController) context.getApplicationContext()).refreshFavourites(HappeningListFragment.this);
            ((BaseActivity) context).dismissProgressDialog();
            dataPanel.setEnabled(true);
        }

        @Override
        public void a(d_2 e) {
            // A failure shows the server message in the error panel and also stops the
            // swipe-refresh spinner.
            ServerError error = SdkUtil.buildServerError(context, e);
            showErrorPanel(error.getErrorMsg());
            ((BaseActivity) context).dismissProgressDialog();
            refreshLayout.setRefreshing(false);
            dataPanel.setEnabled(true);
        }
    }

    public final void applyItems(HappeningItem[] happeningItems, boolean isFirstFetch) {

        if (happeningItems != null && happeningItems.length > 0) {

            // The list and the header are built from separate copies, so the subList taken for the
            // pager does not share a backing list with the list items. With 12 items, the list
            // gets all 12 and the pager gets items 0 to 7.
            List<HappeningItem> headerItems = new ArrayList<HappeningItem>(
                    Arrays.asList(happeningItems));
            setListItems(new ArrayList<HappeningItem>(
                            Arrays.asList(happeningItems))
                    , isFirstFetch
            );

            if (isFirstFetch) {
                setPagerItems(headerItems.size() > 8 ? headerItems.subList(0,8) : headerItems);
            }

            showDataPanel();
            setLoading(false);

        } else {
            if (isFirstFetch) {
                // An empty first page resets paging to page 1 before the event_empty text is
                // shown.
                currentPage = 1;
                showEmptyState(context.getString(R.string.event_empty));
            } else {
                // An empty later page sets noMorePages, which stops ScrollBottomListener from
                // loading more.
                noMorePages = true;
                setLoading(false);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((BaseActivity) context).setAnalyticsScreen(context.getString(R.string.page_whatson));

        // Categories 5, 1 and 2 all use the shopping filterIds ids. Other categories leave filterIds
        // unchanged.
        int category = AppUtils.getCategorySelected(context, 1);
        if (category == 5) {
            filterIds = AppUtils.getShoppingInterestIds(context);
        } else if (category == 1) {
            filterIds = AppUtils.getShoppingInterestIds(context);
        } else if (category == 2) {
            filterIds = AppUtils.getShoppingInterestIds(context);
        }
    }

    @Override
    public int getFilterType() {
        // Filter type 1 makes FilterClickListener log the What's On filter event.
        return 1;
    }


    @Override
    public String getFilterSuffix() {
        return getString(R.string.event_category);
    }


    @Override
    public void loadData(boolean isFirstFetch) {

        if (!isAdded()) return;

        int category = AppUtils.getCategorySelected(context, 1);

        // ScrollBottomListener increments currentPage before it calls loadData(false), so this is
        // already the page to fetch.
        int pageNo = currentPage;
        showLoadingState();
        HappeningRequest happeningRequest = new HappeningRequest(context, pageNo, category,
                filterIds, true);
        // Each request gets a fresh retry policy. Its cacheKey() goes to both the call and the
        // callback, so an empty reply is looked up under the same key.
        happeningRequest.i = SdkUtil.createRetryPolicy();
        ((BaseActivity) context).getSpiceManager().a(happeningRequest, happeningRequest.cacheKey(), -1L, new HappeningsCallback(isFirstFetch, happeningRequest.cacheKey(), false));
    }

    @Override
    public String getFilterFormat() {
        return "";
    }

    @Override
    public String getActionBarTitle() {

        AppUtils.getCategorySelected(context, 1);
        return context.getString(R.string.page_title_whats_on);
    }

    /**
     * Static bridge that HappeningsCallback uses to pass results to applyItems.
     */
    public static void showItems(HappeningListFragment owner, HappeningItem[] happeningItems, boolean isFirstFetch) {
        owner.applyItems(happeningItems, isFirstFetch);
    }

    @Override
    public void loadData() {
    }
}
