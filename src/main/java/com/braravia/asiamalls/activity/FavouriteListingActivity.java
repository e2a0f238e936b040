/*
 * Shows a paged list of favourites for one content type, whose id comes from the optional
 * "type_id" extra. loadFavourites sends FavouriteByCategoryRequest for a type and page, but only
 * when AppUtils.getProfile returns a profile. ListCallback then replaces the adapter's items on a
 * refresh or appends to them for later pages, and switches between the loading, data and error
 * panels. pageNumber is shared state: ListCallback reads it to choose between a full-screen error
 * and a toast, and a RESULT_OK for request code 600 resets it to 1. Static accessors expose the
 * fields to the refresh, layout and back listeners, which receive this activity.
 */
package com.braravia.asiamalls.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.tracking.SdkUtil;
import app.callbacks2.BaseActivity;
import app.callbacks2.FavouriteBackClickListener;
import app.callbacks2.FavouriteListingLayoutListener;
import app.callbacks2.FavouriteRefreshListener;
import app.ui.adapters.FavouriteAdapter;
import app.api.request.FavouriteByCategoryRequest;
import app.util.AppUtils;
import common.helper.AuthHeaderBuilder;
import c.s.a.a.e.k_2;
import c.s.a.a.c.a.d_2;
import c.s.a.a.e.b.c_2;

import com.braravia.asiamalls.model.FavouriteItem;
import com.braravia.asiamalls.model.ServerError;

import java.util.ArrayList;
import java.util.Arrays;

import sg.com.asiamalls.android.R;

public class FavouriteListingActivity extends BaseActivity {
    //region Members
    public SwipeRefreshLayout swipeRefreshLayout;
    public RelativeLayout errorPanel;
    public LinearLayout loadingPanel;
    public LinearLayout dataPanel;
    public ListView listView;
    public LinearLayout footerView;
    public FavouriteAdapter adapter;
    /**
     * Starts at 1, and ListCallback treats page 1 specially. An empty or failed first page shows
     * the error panel, while a later page only drops the footer or shows a toast.
     */
    public int pageNumber = 1;
    /**
     * Stays 0 when no "type_id" extra is given; only the values 1 to 4 set a toolbar title in
     * onCreate.
     */
    public int typeId;
    public TextView errorText;
    //endregion

    //region Activity Override

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.favourite_listing_activity);

        if (getIntent() != null && getIntent().getExtras() != null) {
            // AuthHeaderBuilder.hasExtra is checked on top of the null checks before the int is
            // read.
            if (AuthHeaderBuilder.hasExtra(this, "type_id")) {
                typeId = getIntent().getExtras().getInt("type_id");
            }
        }

        errorText = (TextView) findViewById(R.id.txt_error);
        errorPanel = (RelativeLayout) findViewById(R.id.panel_error);
        loadingPanel = (LinearLayout) findViewById(R.id.panel_loading);
        dataPanel = (LinearLayout) findViewById(R.id.panel_data);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        swipeRefreshLayout.setOnRefreshListener(new FavouriteRefreshListener(this));

        // Type 4 maps to article, 2 to events, 1 to news and 3 to offers, each formatted into the
        // favourites-by-type title. Any other value leaves setupToolbar uncalled, so no title,
        // back icon or navigation listener is installed.
        if (this.typeId == 0x4) {
            setupToolbar(String.format(getString(R.string.page_title_favourites_by_type), getString(R.string.page_title_article)));
        } else if (this.typeId == 0x2) {
            setupToolbar(String.format(getString(R.string.page_title_favourites_by_type), getString(R.string.page_title_events)));
        } else if (this.typeId == 0x1) {
            setupToolbar(String.format(getString(R.string.page_title_favourites_by_type), getString(R.string.page_title_news)));
        } else if (this.typeId == 0x3) {
            setupToolbar(String.format(getString(R.string.page_title_favourites_by_type), getString(R.string.page_title_offers)));
        }

        listView = (ListView) findViewById(R.id.list_view_favourite_listing);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The footer is inflated once, added to the list and hidden at once. ListCallback hides it
        // again after data arrives and removes it when a later page comes back empty.
        footerView = (LinearLayout) inflater.inflate(R.layout.feed_list_view_footer, null, true);
        listView.addFooterView(footerView);
        setFooterShown(false);
        // The adapter starts with null items; the append branch in ListCallback creates the list
        // if it is still null.
        adapter = new FavouriteAdapter(this, null);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        listView.getViewTreeObserver().addOnGlobalLayoutListener(new FavouriteListingLayoutListener(this));
        // The first page is requested with isRefresh true, so its results replace any items rather
        // than being added to them.
        loadFavourites(typeId, pageNumber, true);
    }

    @Override
    public void onBackPressed() {
        // RESULT_OK is set before super finishes the activity, so the caller always gets it on
        // back.
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK for request code 600 reloads page 1 as a refresh under the
        // refreshing-favourites progress dialog, which both ListCallback branches dismiss.
        if (requestCode == 600) {
            if (resultCode == RESULT_OK) {
                showProgressDialog(getString(R.string.progress_msg_refreshing_favourites));
                this.pageNumber = 1;
                this.loadFavourites(this.typeId, this.pageNumber, true);
            }
        }
    }

    @Override
    public void setToolbarTitle(String title, Toolbar toolbar) {
        TextView txtToolbarTitle = (TextView) toolbar.findViewById(R.id.txt_toolbar_title);
        txtToolbarTitle.setText(title);
    }

    @Override
    public void setupToolbar(String title) {
        Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        a(toolbar);

        h().setDisplayHomeAsUpEnabled(true);
        h().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationIcon(getResources().getDrawable(R.mipmap.img_icon_leftchev));
        // The back icon and FavouriteBackClickListener are installed only through this method,
        // which onCreate calls only for known type ids.
        toolbar.setNavigationOnClickListener(new FavouriteBackClickListener(this));

        setToolbarTitle(title, toolbar);
    }

    public static FavouriteAdapter getAdapter(FavouriteListingActivity instance) {
        return instance.adapter;
    }

    public static LinearLayout getFooterView(FavouriteListingActivity instance) {
        return instance.footerView;
    }

    //endregion

    //region Methods

    public static int setPageNumber(FavouriteListingActivity instance, int pageNumber) {
        // Returns the value it stores, so a caller can assign and use it in one expression; for
        // example, setPageNumber(x, 3) stores 3 and returns 3.
        instance.pageNumber = pageNumber;
        return pageNumber;
    }

    public static void setFooterVisibility(FavouriteListingActivity instance, boolean show) {
        instance.setFooterShown(show);
    }

    public final void setFooterShown(boolean show) {
        if (show) {
            footerView.setVisibility(View.VISIBLE);
        } else {
            footerView.setVisibility(View.GONE);
        }
    }

    public static SwipeRefreshLayout getSwipeRefreshLayout(FavouriteListingActivity instance) {
        return instance.swipeRefreshLayout;
    }

    public static int getPageNumber(FavouriteListingActivity instance) {
        return instance.pageNumber;
    }

    public static ListView getListView(FavouriteListingActivity instance) {
        return instance.listView;
    }

    public static int getTypeId(FavouriteListingActivity instance) {
        return instance.typeId;
    }

    public void showLoadingPanel(){
        // Switches to the loading panel only while the data panel is hidden. A refresh or a later
        // page therefore keeps the existing list on screen instead of replacing it with the
        // spinner.
        if (dataPanel.getVisibility() == View.GONE) {
            loadingPanel.setVisibility(View.VISIBLE);
            dataPanel.setVisibility(View.GONE);
            errorPanel.setVisibility(View.GONE);
        }
    }

    public void showDataPanel() {
        loadingPanel.setVisibility(View.GONE);
        dataPanel.setVisibility(View.VISIBLE);
        errorPanel.setVisibility(View.GONE);
    }

    public void showError(String errorString) {
        loadingPanel.setVisibility(View.GONE);
        dataPanel.setVisibility(View.GONE);
        errorPanel.setVisibility(View.VISIBLE);
        errorText.setText(errorString);
    }

    /**
     * Shows the loading state first. When AppUtils.getProfile returns null no request is sent, and
     * nothing else here changes the panels. isRefresh travels inside ListCallback to choose
     * between replacing and appending.
     */
    public void loadFavourites(int typeId, int page, boolean isRefresh) {
        showLoadingPanel();
        if (AppUtils.getProfile(this) != null) {
            k_2 request = new FavouriteByCategoryRequest(this, typeId, page);
            request.i = SdkUtil.createRetryPolicy();
            getSpiceManager().a(request, null, -1L, new ListCallback(isRefresh));
        }
    }

    private class ListCallback implements c_2<FavouriteItem[]> {
        /**
         * Copied from isRefresh: true replaces the adapter's items, false appends to them.
         */
        public boolean replace;

        public ListCallback(boolean isRefresh) {
            replace = isRefresh;
        }

        @Override
        public void a(FavouriteItem[] result) {
            // A non-empty result is merged, shown, and hides the footer. A null or empty result on
            // page 1 shows "no records found"; on any later page the footer is removed from the
            // list.
            if (result != null && result.length > 0) {
                if (replace) {
                    // A refresh assigns a new list, so items from earlier pages are discarded; for
                    // example, 20 loaded items followed by a 5-item refresh leaves 5.
                    FavouriteListingActivity.getAdapter(FavouriteListingActivity.this).items = new ArrayList<>(Arrays.asList(result));
                } else {
                    FavouriteAdapter favouriteAdapter = FavouriteListingActivity.getAdapter(FavouriteListingActivity.this);
                    ArrayList<FavouriteItem> moreItems = new ArrayList<>(Arrays.asList(result));
                    if (favouriteAdapter.items == null) {
                        favouriteAdapter.items = new ArrayList<>();
                    }
                    // Appending keeps the server's order after the existing items; for example, 10
                    // items plus a 10-item page gives 20.
                    favouriteAdapter.items.addAll(moreItems);
                }
                FavouriteListingActivity.getAdapter(FavouriteListingActivity.this).notifyDataSetChanged();
                showDataPanel();
                setFooterVisibility(FavouriteListingActivity.this, false);
                swipeRefreshLayout.setRefreshing(false);
            } else if (getPageNumber(FavouriteListingActivity.this) == 0x1) {
                showError(getString(R.string.title_no_records_found));
            } else {
                getListView(FavouriteListingActivity.this).removeFooterView(getFooterView(FavouriteListingActivity.this));
            }
            // The progress dialog and the refresh spinner are cleared on every branch, including
            // the empty-result branches that skip the success path.
            FavouriteListingActivity.this.dismissProgressDialog();
            swipeRefreshLayout.setRefreshing(false);
        }

        @Override
        public void a(d_2 spiceException) {
            ServerError serverError = SdkUtil.buildServerError(FavouriteListingActivity.this, spiceException);
            // A failure on page 1 replaces the screen with the error panel. On later pages the
            // loaded list stays and the message appears only as a short toast.
            if (getPageNumber(FavouriteListingActivity.this) == 0x1) {
                showError(serverError.getErrorMsg());
            } else {
                Toast.makeText(FavouriteListingActivity.this, serverError.getErrorMsg(), Toast.LENGTH_SHORT).show();
            }
            FavouriteListingActivity.this.dismissProgressDialog();
            swipeRefreshLayout.setRefreshing(false);
        }
    }
    //endregion
}
