/*
 * Displays one store's details: name, description, lot, opening hours, header image and similar
 * stores. Rows for voucher, e-voucher, website, phone and halal appear only when the store data
 * supports them. The store arrives either as a "store" JSON extra or, when an "id" extra is
 * present, by fetching a notification whose story is converted into a Store. Both paths go through
 * onNewIntent, which parses the "store" extra, sets the toolbar title and calls bindStoreData to
 * fill the views. A directions result with request code 400 closes the screen with RESULT_OK.
 */
package com.braravia.asiamalls.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import app.api.request.NotificationInfoRequest;
import app.callbacks2.BaseActivity;
import app.callbacks2.StoreCallClickListener;
import app.callbacks2.StoreImageLoadCallback;
import app.callbacks2.StoreWebsiteClickListener;
import app.ui.adapters.StoreAdapter;
import app.util.AppUtils;

import app.tracking.SdkUtil;
import c.s.a.a.c.a.d_2;
import c.s.a.a.e.b.c_2;
import c.w.a.D;
import c.w.a.J;

import com.braravia.asiamalls.DataController;
import com.braravia.asiamalls.model.Mall;
import com.braravia.asiamalls.model.Notification;
import com.braravia.asiamalls.model.Store;
import com.braravia.asiamalls.widget.NonScrollListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import sg.com.asiamalls.android.R;

public class StoreDetailsActivity extends BaseActivity
{
    /**
     * The current store. It is replaced whenever onNewIntent receives a "store" extra, and
     * bindStoreData changes it when it prefixes the contact number.
     */
    private Store store;

    private LinearLayout phoneLayout;
    private LinearLayout voucherLayout;
    private LinearLayout evoucherLayout;
    private LinearLayout loadingPanel;
    private LinearLayout dataPanel;
    private LinearLayout websiteLayout;
    private LinearLayout similarStoresPanel;
    private LinearLayout similarStoresLoading;
    private LinearLayout halalLayout;

    private ListView similarStoresList;

    private TextView voucherText;
    private TextView phoneText;

    /**
     * Static accessor that lets code outside this class read the current store.
     */
    public static Store getStore(StoreDetailsActivity activity)
    {
        return activity.store;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.store_details_activity);
        setAnalyticsScreen(getString(R.string.page_store_details));

        // An "id" extra selects the notification path. The loading panel is shown, and the store
        // is built later from the fetched notification, so nothing is bound here.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("id"))
        {
            findPanels();

            loadingPanel.setVisibility(View.VISIBLE);
            dataPanel.setVisibility(View.GONE);

            final Notification notification = new Gson().fromJson(getIntent().getExtras().getString("notification"), Notification.class);

            final int notificationId = getIntent().getExtras().getInt("id");

            fetchNotification(notificationId, notification);
        }
        else
        {
            // Without "id", the store is parsed from the "store" extra as JSON. If that extra is
            // absent, store stays null.
            if (getIntent() != null && getIntent().getExtras().containsKey("store"))
            {
                final String json = getIntent().getExtras().getString("store");
                this.store = new Gson().fromJson(json, Store.class);
            }


            if (!AppUtils.isBlank(store.getMallName()))
            {
                setupToolbar(store.getMallName());
            }
            else
            {
                setupToolbar("");
            }

            bindStoreData();

            // onNewIntent parses the same extra again and rebinds, so the views are filled twice.
            // When the store's mall name is blank, the toolbar title changes from "" to the name
            // looked up in mallsById.
            onNewIntent(getIntent());

            loadingPanel.setVisibility(View.GONE);
            dataPanel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Looks up only the two panels, so the notification path can toggle them before any store data
     * exists.
     */
    private void findPanels()
    {
        loadingPanel = (LinearLayout) findViewById(R.id.panel_loading);
        dataPanel = (LinearLayout) findViewById(R.id.panel_data);
    }

    private void bindStoreData()
    {
        findPanels();

        TextView storeName = (TextView) findViewById(R.id.store_name);
        TextView storeLot = (TextView) findViewById(R.id.store_lot);
        TextView storeNumber = (TextView) findViewById(R.id.store_number);
        TextView storeOperating = (TextView) findViewById(R.id.store_operating);
        ImageView storeIcon = (ImageView) findViewById(R.id.store_icon);
        Button getDirectionButton = (Button) findViewById(R.id.get_direction);
        Button viewStoreButton = (Button) findViewById(R.id.view_store);
        similarStoresPanel = (LinearLayout) findViewById(R.id.panel_similar_stores);
        similarStoresList = (ListView) findViewById(R.id.list_view);
        similarStoresLoading = (LinearLayout) findViewById(R.id.layout_data_loading);
        LinearLayout storeInfoLayout = (LinearLayout) findViewById(R.id.store_info_layout);

        final ScrollView scrollView = ((ScrollView) findViewById(R.id.scroll_view));
        // Resets the scroll position to the top each time the store is rebound.
        scrollView.fullScroll(ScrollView.FOCUS_UP);

        setBackNavigationEnabled(true);
        final TextView txtStoreName = (TextView) findViewById(R.id.txt_store_name);
        final TextView txtStoreDesc = (TextView) findViewById(R.id.txt_store_desc);
        final TextView txtShopLotNo = (TextView) findViewById(R.id.txt_shop_lot_no);
        final TextView txtOpeningTime = (TextView) findViewById(R.id.txt_opening_time);
        final ImageView imgHeader = (ImageView) findViewById(R.id.img_header);
        final ImageView blurImageView = (ImageView) findViewById(R.id.blur_image_view);
        View dotSeparatorView = findViewById(R.id.dot_separator_view);

        txtStoreName.setText(this.store.getName());

        if (!AppUtils.isBlank(this.store.getDescription()))
        {
            txtStoreDesc.setText(this.store.getDescription());
            txtStoreDesc.setVisibility(View.VISIBLE);
        }
        else
        {
            txtStoreDesc.setVisibility(View.GONE);
        }

        txtShopLotNo.setText(this.store.getShopLotNo());
        txtOpeningTime.setText(this.store.getOpeningHour());

        // The dot separator is hidden whenever the opening hour is blank.
        if (AppUtils.isBlank(this.store.getOpeningHour()))
        {
            dotSeparatorView.setVisibility(View.GONE);
        }

        // With an image URL, the request is built from it and handed imgHeader along with a
        // StoreImageLoadCallback that also receives blurImageView. Without a URL, the placeholder
        // resource is used and no callback is passed.
        if (!AppUtils.isBlank(this.store.getImageURL()))
        {
            final J request = D.a(this).a(this.store.getImageURL());
            request.c_4.a(2100, 1200);
            request.d();
            request.b();
            request.a(R.mipmap.img_placeholder_big);
            request.a(imgHeader, new StoreImageLoadCallback(this, imgHeader, blurImageView));
        }
        else
        {
            final J request = D.a(this).a(R.mipmap.img_placeholder_big);
            request.e = true;
            request.a();
            request.a(imgHeader, null);
        }

        // Related stores arrive as a comma-separated id string. Each id is parsed with
        // Long.valueOf, mapped through indexByTime to an index, and that index picks the store
        // from storesById, so "12,34" makes two lookups in order. Ids must be plain digits,
        // because " 34" throws NumberFormatException. A string of just "," splits to an empty list
        // and hides the section.
        if (!AppUtils.isBlank(this.store.getRelatedStoreIdsStr()))
        {
            final List<String> ids = Arrays.asList(this.store.getRelatedStoreIdsStr().split(","));

            final List<Store> similarStores = new ArrayList<>();
            if (ids != null && ids.size() > 0)
            {
                for (int i = 0; i < ids.size(); i++)
                {
                    final Integer index = ((DataController) getApplicationContext()).indexByTime.get(Long.valueOf(ids.get(i)));
                    similarStores.add(((DataController) getApplicationContext()).storesById.get(index));
                }

                // These loading states are overridden at once by setSimilarStoresVisible(true),
                // because the adapter is filled synchronously from the lookups above.
                similarStoresPanel.setVisibility(View.VISIBLE);
                similarStoresList.setVisibility(View.GONE);
                similarStoresLoading.setVisibility(View.VISIBLE);
                final ListView listView = (NonScrollListView) findViewById(R.id.list_view);

                // Setup the adapter
                final BaseAdapter adapter = new StoreAdapter(this, similarStores, null);
                listView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                setSimilarStoresVisible(true);
            }
            else
            {
                setSimilarStoresVisible(false);
            }
        }
        else
        {
            setSimilarStoresVisible(false);
        }

        phoneText = (TextView) findViewById(R.id.store_phone);
        halalLayout = (LinearLayout) findViewById(R.id.halal_layout);
        voucherText = (TextView) findViewById(R.id.store_voucher_accepted);
        websiteLayout = (LinearLayout) findViewById(R.id.website_layout);
        phoneLayout = (LinearLayout) findViewById(R.id.phone_layout);
        voucherLayout = (LinearLayout) findViewById(R.id.voucher_layout);
        evoucherLayout = (LinearLayout) findViewById(R.id.evoucher_layout);

    /*Voucher is Accepted logic*/
        if (this.store.isVoucherAccepted() == 1)
        {
            voucherText.setText("AMM gift vouchers accepted");
            voucherLayout.setVisibility(View.VISIBLE);
        }
        else
        {
            voucherLayout.setVisibility(View.GONE);
        }
/*eVoucher is Accepted logic*/

        if (this.store.isEvoucherAccepted() == 1)
        {
            evoucherLayout.setVisibility(View.VISIBLE);
        }
        else
        {
            evoucherLayout.setVisibility(View.GONE);
        }
/*Store website logic*/
        if (!AppUtils.isBlank(this.store.getWebsiteUrl()))
        {
            websiteLayout.setVisibility(View.VISIBLE);

            websiteLayout.setOnClickListener(new StoreWebsiteClickListener(this));
        }
        else
        {
            websiteLayout.setVisibility(View.GONE);
        }

/*Store call logic*/

        if (!AppUtils.isBlank(this.store.getContactNo()))
        {

            // A number that does not start with "+65" gets it prepended, so "61234567" becomes
            // "+6561234567". The result is written back into store, so anything that reads store
            // later sees the prefixed number, and a rebind does not add the prefix twice.
            if (!this.store.getContactNo().startsWith("+65"))
            {
                this.store.setContactNo(new StringBuilder().append("+65").append(this.store.getContactNo()).toString());

            }

            phoneText.setText(this.store.getContactNo());

            phoneLayout.setVisibility(View.VISIBLE);
            phoneLayout.setOnClickListener(new StoreCallClickListener(this));
        }
        else
        {
            phoneLayout.setVisibility(View.GONE);
        }

        /*Store halal logic*/
        if (this.store.isHalal() == 1)
        {
            halalLayout.setVisibility(View.VISIBLE);
        }
        else
        {
            halalLayout.setVisibility(View.GONE);
        }

    }


    /**
     * Builds a NotificationInfoRequest for the given id with SdkUtil's retry policy. The request,
     * its cache key and a NotificationFetchCallback with retried set to false are then passed to
     * getSpiceManager().
     */
    public void fetchNotification(int storyId, Notification notification)
    {
        final NotificationInfoRequest request = new NotificationInfoRequest(this, storyId);
        request.i = SdkUtil.createRetryPolicy();

        getSpiceManager().a(request, request.cacheKey(), -1L, new NotificationFetchCallback(request.cacheKey(), false, notification));
    }

    /**
     * Receives the notification result. Its storyId field holds the request's cache key rather
     * than a story id, and retried limits the null-result retry to one attempt.
     */
    private class NotificationFetchCallback implements c_2
    {
        private String storyId;
        private boolean retried;

        public NotificationFetchCallback(final String storyId, final boolean retried, final Notification notification)
        {
            this.storyId = storyId;
            this.retried = retried;


        }

        @Override
        public void a(Object object)
        {
            final Notification item = (Notification) object;

            // A non-null result goes back to the spice manager under its key, the data panel is
            // shown, and the story is turned into a Store.
            if (item != null)
            {
                getSpiceManager().a(storyId, item);

                showDataPanel(StoreDetailsActivity.this);

                // We create a fake parsed Store based on the deserialization of the related story
                final Store fakeStore = new Gson().fromJson(new Gson().toJson(item.getStory()), Store.class);

                // The Gson round trip carries over only the story fields whose JSON names match
                // Store's fields. The mall name is filled from mallsById when the mall id is
                // found, and is otherwise left as the story gave it.
                Mall targetMall = ((DataController) getApplicationContext()).mallsById.get(fakeStore.getMallId());

                if (targetMall != null)
                {
                    fakeStore.setMallName(targetMall.getFullName());
                }

                Intent intent = new Intent();

                // Only "NOTI-STORE" stories add the "store" extra. For other types, onNewIntent
                // receives an intent without it, and because store is still null on this path,
                // nothing is bound.
                if (item.getStoryType().equals("NOTI-STORE"))
                {
                    intent.putExtra("store", new Gson().toJson(fakeStore));
                }

                onNewIntent(intent);
            }
            else
            {
                // A null result triggers one more lookup with the same key and retried set to
                // true. A second null does nothing, which leaves the loading panel visible.
                if (!retried)
                {
                    getSpiceManager().a(Notification.class, storyId, 0L, new NotificationFetchCallback(storyId, true, item));
                }
            }
        }

        @Override
        public void a(d_2 error)
        {
            // Any fetch error hides the loading panel, shows a generic error toast and closes the
            // screen.
            loadingPanel.setVisibility(View.GONE);
            Toast.makeText(StoreDetailsActivity.this, R.string.msg_error_generic, Toast.LENGTH_SHORT).show();
            finish();
        }
    }


    @Override
    public void onNewIntent(final Intent intent)
    {
        // Only a "store" extra replaces the current store. Without it, the existing store is bound
        // again as it is.
        if (intent != null && intent.getExtras() != null && intent.getExtras().containsKey("store"))
        {
            final String json = intent.getExtras().getString("store");
            this.store = new Gson().fromJson(json, Store.class);
        }

        if (this.store != null)
        {
            // Title order: the store's own mall name, else the mall looked up by mallId, else ""
            // when mallsById is null or has no mall for that id.
            setupToolbar(AppUtils.isBlank(this.store.getMallName()) ? ((DataController) getApplicationContext()).mallsById == null ? ""
                    : ((DataController) getApplicationContext()).mallsById.get(this.store.getMallId()) == null ? ""
                    : ((DataController) getApplicationContext()).mallsById.get(this.store.getMallId()).getFullName() : this.store.getMallName());

            bindStoreData();

            setBackNavigationEnabled(true);
        }
    }

    /**
     * true shows the panel and the list and hides the loading row, while false hides all three.
     */
    private void setSimilarStoresVisible(boolean val)
    {
        if (val)
        {
            similarStoresPanel.setVisibility(View.VISIBLE);
            similarStoresList.setVisibility(View.VISIBLE);
            similarStoresLoading.setVisibility(View.GONE);
        }
        else
        {
            similarStoresPanel.setVisibility(View.GONE);
            similarStoresList.setVisibility(View.GONE);
            similarStoresLoading.setVisibility(View.GONE);
        }
    }

    private static void showDataPanel(StoreDetailsActivity activity)
    {
        activity.loadingPanel.setVisibility(View.GONE);
        activity.dataPanel.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 400 with RESULT_OK is handled. The departure and destination extras
        // are Store JSON, and the destination's mall id is stored in DataController.loadCount
        // before the screen returns RESULT_OK and finishes. Integer.parseInt on both micello ids
        // throws if either one is not numeric.
        if (requestCode == 400)
        {
            if (resultCode == RESULT_OK)
            {
                String sDeparture = data.getExtras().getString("departure");
                String sDestination = data.getExtras().getString("destination");
                Store from = new Gson().fromJson(sDeparture, Store.class);
                Store to = new Gson().fromJson(sDestination, Store.class);
                Integer.parseInt(from.getMicelloId());
                Integer.parseInt(to.getMicelloId());

                ((DataController) getApplicationContext()).loadCount = to.getMallId();

                setResult(RESULT_OK);
                finish();
            }
        }
    }
}
