/*
 * Lists offers for one mall, filtered by the category chosen for filter type 2. onCreate turns the
 * saved category choice into a comma-separated id string. loadData(boolean) sends a
 * HappeningRequest with it, and HappeningCallback retries once on an empty result before passing
 * the items to loadHappeningItems. A refresh sets the list and fills the pager with up to eight
 * items, while a non-refresh load leaves the pager alone.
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

import sg.com.asiamalls.android.R;

public class OffersFragment extends BannerFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((BaseActivity)mContext).setAnalyticsScreen(mContext.getString(R.string.page_offer));

        // The saved category position for filter type 2 indexes that filter's id list; a saved
        // position of 3 picks the fourth id.
        int filterIndex = ((DataController)mContext.getApplicationContext())
                .getFilterOption(2).getFilterIdList()[AppUtils.getCategorySelected(mContext, 2)];

        // -1 sends the fixed ids 1 through 12, 0 sends the user's saved shopping interest ids, and
        // any other value is sent alone, so 5 becomes "5".
        if (filterIndex == -1) {
            filterIds = "1,2,3,4,5,6,7,8,9,10,11,12";
        } else if (filterIndex == 0) {
            filterIds = AppUtils.getShoppingInterestIds(mContext);
        } else {
            filterIds = String.valueOf(filterIndex);
        }
    }

    @Override
    public void loadData() {
    }

    @Override
    public String getFilterSuffix() {
        return getString(R.string.offer_category);
    }

    @Override
    public String getFilterFormat() {
        return mContext.getString(R.string.page_title_offers);
    }

    @Override
    public String getActionBarTitle() {
        return mContext.getString(R.string.page_title_offers);
    }

    @Override
    public void loadData(boolean refresh) {
        if (!isAdded()) return; // cancelled
        // Copied once, so the request and its callback use the mall that was current when this
        // load began.
        final int mallId = this.mallId;
        showLoadingState();

        // The request's cacheKey serves both as the key the request is submitted under and as the
        // callback's retry key.
        HappeningRequest request = new HappeningRequest(mContext, mallId, 3, filterIds);
        request.i = SdkUtil.createRetryPolicy();
        ((BaseActivity)mContext).getSpiceManager().a(request, request.cacheKey(), -1L, new HappeningCallback(refresh, request.cacheKey(), false));
    }

    /**
     * Returns 2, the same filter type onCreate reads through getFilterOption and
     * getCategorySelected.
     */
    @Override
    public int getFilterType() {
        return 2;
    }

    /**
     * An empty first result reissues the call with retried set and returns; only an empty second
     * result reaches loadHappeningItems as empty.
     */
    private class HappeningCallback implements c.s.a.a.e.b.c_2<HappeningItem[]> {

        public boolean refresh;
        public String requestKey;
        public boolean retried;

        public HappeningCallback(boolean refresh, String requestKey, boolean retried) {
            this.refresh = refresh;
            this.requestKey = requestKey;
            this.retried = retried;
        }

        @Override
        public void a(HappeningItem[] result) {
            if (result == null || result.length <= 0) {
                if (!retried) {
                    // fall back to the cached result
                    ((BaseActivity)mContext).getSpiceManager().a(HappeningItem[].class, requestKey, 0L, new HappeningCallback(refresh, requestKey, true));
                    return;
                }
            } else {
                // cache the result under the request key
                ((BaseActivity)mContext).getSpiceManager().a(requestKey, result);
            }

            // An empty result after the retry still goes here, where it shows the empty message or
            // ends paging; favourites, the progress dialog and the data panel are updated whenever
            // a result is handled without another retry.
            applyHappenings(OffersFragment.this, result, refresh);
            ((DataController)mContext.getApplicationContext()).refreshFavourites(OffersFragment.this);
            ((BaseActivity)mContext).dismissProgressDialog();
            dataPanel.setEnabled(true);
        }

        @Override
        public void a(c.s.a.a.c.a.d_2 error) {
            // An error shows the server's message, dismisses the dialog, stops the refresh spinner
            // and re-enables the data panel.
            ServerError serverError = SdkUtil.buildServerError(mContext, error);
            showErrorPanel(serverError.getErrorMsg());
            ((BaseActivity)mContext).dismissProgressDialog();
            refreshLayout.setRefreshing(false);
            dataPanel.setEnabled(true);
        }
    }

    public static void applyHappenings(OffersFragment fragment, HappeningItem[] result, boolean refresh) {
        fragment.loadHappeningItems(result, refresh);
    }

    /**
     * Items go to setListItems with the refresh flag and, on a refresh only, also to the pager.
     */
    public final void loadHappeningItems(HappeningItem[] items, boolean forRefresh) {
        if (items != null && items.length > 0) {
            // itemsList and the list passed to setListItems are separate copies, so changes to one
            // never show in the other, including the pager's subList view.
            List<HappeningItem> itemsList = new ArrayList<HappeningItem>(Arrays.asList(items));
            setListItems(new ArrayList<HappeningItem>(Arrays.asList(items)), forRefresh);
            if (forRefresh) {
                // The pager gets at most eight items: 12 items give indexes 0 to 7, while 5 items
                // are all used.
                setPagerItems(itemsList.size() > 8 ? itemsList.subList(0, 8) : itemsList);
            }
            showDataPanel();
            setLoading(false);

        } else {
            // A refresh with no items shows the empty message. Otherwise only noMorePages is set and
            // the spinner stops.
            if (forRefresh) {
                showEmptyState(mContext.getString(R.string.offer_empty));
            } else {
                this.noMorePages = true;
                this.setLoading(false);
            }
        }
    }
}
