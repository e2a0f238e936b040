/*
 * Shows one article or happening (news, event or offer) with header image, title, dates, mall
 * name, an HTML body in a WebView, related stores and related items. An item arrives in one of two
 * ways. It can come as JSON under "item_details" in the launch intent, which onNewIntent renders
 * at once. Or it can come by id from a notification: loadItem fetches it, and NotificationCallback
 * rebuilds an intent and feeds it to the same onNewIntent. Related items are requested
 * asynchronously, and ArticlesCallback and HappeningsCallback move the related panel from its
 * loading state to shown or hidden. Favourite state lives in DataController's blogFavourites and
 * happeningFavourites maps, which saveFavourite writes and refreshFavouriteIcon and the hasItems
 * seed read.
 */
package com.braravia.asiamalls.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.callbacks2.AddToCalendarClickListener;
import app.callbacks2.BaseActivity;
import app.callbacks2.ItemDetailsFavouriteClickListener;
import app.callbacks2.ItemDetailsImageCallback;
import app.callbacks2.ItemDetailsShareClickListener;
import app.callbacks2.ItemDetailsWebViewClient;
import app.callbacks2.ItemImageLoadCallback;
import app.api.request.NotificationInfoRequest;
import app.api.request.RelatedBlogRequest;
import app.api.request.RelatedHappeningRequest;
import common.helper.AuthHeaderBuilder;
import app.tracking.SdkUtil;
import app.ui.adapters.ArticleAdapter;
import app.ui.adapters.HappeningAdapter2;
import app.ui.adapters.StoreAdapter;
import app.util.AppUtils;

import c.s.a.a.c.a.d_2;
import c.s.a.a.e.b.c_2;
import c.s.a.a.e.k_2;
import c.w.a.D;
import c.w.a.J;

import com.braravia.asiamalls.DataController;
import com.braravia.asiamalls.model.ArticleItem;
import com.braravia.asiamalls.model.BaseItem;
import com.braravia.asiamalls.model.HappeningItem;
import com.braravia.asiamalls.model.Notification;
import com.braravia.asiamalls.model.Store;
import com.braravia.asiamalls.widget.NonScrollListView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import sg.com.asiamalls.android.R;

/**
 * Extends BaseActivity, whose setupToolbar, setAnalyticsScreen, setBackNavigationEnabled and
 * getSpiceManager are used throughout.
 */
public class ItemDetailsActivity extends BaseActivity {

    /**
     * The item on screen, replaced each time onNewIntent parses an "item_details" extra; its
     * runtime type, ArticleItem or HappeningItem, picks the branches that follow.
     */
    public BaseItem item;

    public LinearLayout relatedPanel;

    /**
     * Single list shared by related articles and related happenings; whichever show method runs
     * last owns its adapter.
     */
    public NonScrollListView listView;

    /**
     * Loading panel shown alone while a notification item is fetched; dataPanel holds the content,
     * and every place in this class toggles the two opposite each other.
     */
    public LinearLayout panel;

    public LinearLayout dataPanel;

    /**
     * Loader row inside relatedPanel, made visible only by showRelatedLoading.
     */
    public LinearLayout viewLoading;


    public LinearLayout storePanel;

    public ImageView img;
    public TextView txtTittle;
    public TextView txtSubTitle;
    public TextView txtStartDate;
    public TextView mallName;
    public ImageView imgbtnFavourite;
    public ImageView imgbtnShare;
    public ImageView blurImage;
    public WebView webView;
    /**
     * Favourite flag for the current item, seeded in onNewIntent from the favourites maps and read
     * or written from outside through isHasItems and setHasItems.
     */
    public boolean hasItems=false;
    public FrameLayout layoutAddToCalendar;
    public TextView txtAddToCalendar;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_details_activity);

        panel = (LinearLayout)findViewById(R.id.panel_loading);
        dataPanel = (LinearLayout)findViewById(R.id.panel_data);
        listView = (NonScrollListView)findViewById(R.id.list_view_happenings);
        viewLoading = (LinearLayout)findViewById(R.id.layout_data_loading);
        txtSubTitle = (TextView)findViewById(R.id.txt_related_happening_title);
        mallName = (TextView)findViewById(R.id.mall_name);
        relatedPanel = (LinearLayout)findViewById(R.id.panel_related_happening);
        storePanel = (LinearLayout)findViewById(R.id.panel_store);
        imgbtnShare = (ImageView)findViewById(R.id.img_icon_share);
        layoutAddToCalendar = (FrameLayout)findViewById(R.id.calendar_btn);
        txtAddToCalendar = (TextView)findViewById(R.id.add_to_calendar_text);
        webView=(WebView)findViewById(R.id.web_view);


        img = (ImageView)findViewById(R.id.img_header);
        blurImage = (ImageView)findViewById(R.id.blur_image_view);
        txtTittle = (TextView)findViewById(R.id.txt_title);
        txtStartDate = (TextView)findViewById(R.id.txt_date);
        imgbtnFavourite=(ImageView)findViewById(R.id.img_icon_favourite);


        // Both listeners receive the activity itself rather than an item, because item is not
        // parsed until later in onCreate.
        imgbtnFavourite.setOnClickListener(new ItemDetailsFavouriteClickListener(this));
        imgbtnShare.setOnClickListener(new ItemDetailsShareClickListener(this));


        // Notification launch: an "id" extra means the item must be fetched, so the loading panel
        // stays up until NotificationCallback swaps it for dataPanel; the "notification" extra is
        // parsed from JSON and handed to loadItem.
        if(getIntent().getExtras()!=null && AuthHeaderBuilder.hasExtra(this, "id")){
            Notification notification = new Gson().fromJson(getIntent().getExtras().getString("notification"), Notification.class);
            panel.setVisibility(View.VISIBLE);
            dataPanel.setVisibility(View.GONE);
            loadItem(getIntent().getExtras().getInt("id"), notification);
        } else {
            // Direct launch: the launch intent goes through onNewIntent, so the item in its
            // "item_details" extra is rendered by the same code as later intents.
            onNewIntent(getIntent());
            panel.setVisibility(View.GONE);
            dataPanel.setVisibility(View.VISIBLE);
        }



    }



    /**
     * Returns RESULT_OK with an empty intent; overridePendingTransition comes right after finish
     * so the left-to-right animation applies to this exit.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        finish();
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
    }

    /**
     * Renders the item carried in an intent; without an "item_details" extra it changes nothing.
     * The steps run in order: parse, toolbar and analytics, related stores, related-items request,
     * favourite state, header and body, mall name, then the WebView client.
     */
    @Override
    public void onNewIntent(Intent intent) {

        if(intent != null && intent.getExtras() != null && intent.getExtras().containsKey("item_details")){
            // Bundle.getInt returns 0 for a missing key, so an absent "item_story_id" parses the
            // JSON as ArticleItem, while any non-zero value, e.g. 2, parses it as HappeningItem.
            if (intent.getExtras().getInt("item_story_id") == 0){
                item = new Gson().fromJson(intent.getExtras().getString("item_details"), ArticleItem.class);

            }else{
                item = new Gson().fromJson(intent.getExtras().getString("item_details"), HappeningItem.class);
            }

            if(item != null){

                if(item instanceof  ArticleItem) {
                    setupToolbar(getString(R.string.page_title_spotlight));
                    setBackNavigationEnabled(true);
                    setAnalyticsScreen(getString(R.string.page_spotlight_details));
                } else if(item instanceof HappeningItem) {
                    // Story type 1 selects the news title, 2 events and 3 offers; any other value
                    // falls back to the news title and screen name.
                    if (item.getStoryTypeId() == 1){
                        setupToolbar(getString(R.string.page_title_news));
                        setAnalyticsScreen(getString(R.string.page_news_details));
                    }else if (item.getStoryTypeId() == 2){
                        setupToolbar(getString(R.string.page_title_events));
                        setAnalyticsScreen(getString(R.string.page_event_details));
                    }else if (item.getStoryTypeId() == 3){
                        setupToolbar(getString(R.string.page_title_offer_details));
                        setAnalyticsScreen(getString(R.string.page_offer_details));
                    }else{
                        setupToolbar(getString(R.string.page_title_news));
                        setAnalyticsScreen(getString(R.string.page_news_details));
                    }
                    setBackNavigationEnabled(true);
                }


                // Related stores come from a comma-separated id list such as "12,40". Each id is
                // mapped through indexByTime to a position, and the Store at that position in
                // storesById is added, giving two stores for this example.
                if(AppUtils.isBlank(item.getRelatedStoreIds())==false){
                    List<String> list = Arrays.asList(item.getRelatedStoreIds().split(","));
                    List<Store> list1 = new ArrayList<Store>();

                    if (list!=null && list.size()>0) {

                        for (String storeId : list) {
                            Integer position = ((DataController)getApplicationContext()).indexByTime.get(Long.valueOf(storeId));
                            Store iterable = ((DataController)getApplicationContext()).storesById.get(position);
                            list1.add(iterable);

                        }
                        // The store adapter is rebuilt from the new list on each call, and the
                        // panel is made visible only after the adapter is set.
                        NonScrollListView list_view_stores = (NonScrollListView) findViewById(R.id.list_view_stores);
                        StoreAdapter adapter = new StoreAdapter(this, list1, null);
                        list_view_stores.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        storePanel.setVisibility(View.VISIBLE);
                    } else {
                        storePanel.setVisibility(View.GONE);
                    }
                } else {
                    storePanel.setVisibility(View.GONE);
                }



                // Articles request related items by getRelatedBlogIds with their own request and
                // callback, and do nothing when that list is blank. Happenings pick the id list
                // matching story type 3, 2 or 1 and go through loadRelatedHappenings, hiding the
                // panel when that list is blank; other story types leave the panel as it was.
                if(item instanceof ArticleItem){
                    if (AppUtils.isBlank(item.getRelatedBlogIds())==false) {

                        // The similar-item heading is formatted with the page title of the
                        // matching kind, here the article title.
                        txtSubTitle.setText(String.format(getString(R.string.title_similar_item), getString(R.string.page_title_article)));
                        String itemIds = item.getRelatedBlogIds();
                        // The loading state goes up before the request; ArticlesCallback later
                        // replaces it with the list or hides the panel.
                        showRelatedLoading();

                        k_2 apiRequest = new RelatedBlogRequest(this, itemIds);
                        apiRequest.i = SdkUtil.createRetryPolicy();
                        getSpiceManager().a(apiRequest, null, -1L, new ArticlesCallback());
                    }
                }else{
                    if(item.getStoryTypeId()==3) {
                        if (AppUtils.isBlank(item.getRelatedOfferIds()) == false) {

                            txtSubTitle.setText(String.format(getString(R.string.title_similar_item), getString(R.string.page_title_offers)));
                            loadRelatedHappenings(item.getRelatedOfferIds());
                        }
                        else{
                            showRelatedPanel(false);
                        }
                    }else if(item.getStoryTypeId()==2){
                        if (AppUtils.isBlank(item.getRelatedEventIds())==false) {

                            txtSubTitle.setText(String.format(getString(R.string.title_similar_item), getString(R.string.page_title_events)));
                            loadRelatedHappenings(item.getRelatedEventIds());
                        }
                        else{
                            showRelatedPanel(false);
                        }
                    }else if(item.getStoryTypeId()==1){
                        if (AppUtils.isBlank(item.getRelatedNewsIds())==false) {

                            txtSubTitle.setText(String.format(getString(R.string.title_similar_item), getString(R.string.page_title_news)));
                            loadRelatedHappenings(item.getRelatedNewsIds());
                        }
                        else{
                            showRelatedPanel(false);
                        }
                    }


                }
                // The flag a tap flips follows the favourites the app holds, as the heart does.
                hasItems = (item instanceof ArticleItem ? ((DataController)getApplicationContext()).blogFavourites
                        : ((DataController)getApplicationContext()).happeningFavourites).containsKey(item.getId());
                // The heart is drawn from the same per-type map lookup as hasItems, so the two
                // start out in agreement.
                refreshFavouriteIcon(imgbtnFavourite, item);
                // Articles show the calendar button only for story type 2 and get no click
                // listener here; happenings set one below.
                if(item instanceof ArticleItem){
                    if (item.getStoryTypeId()==2){
                        layoutAddToCalendar.setVisibility(View.VISIBLE);
                    }else{
                        layoutAddToCalendar.setVisibility(View.GONE);
                    }

                    // A blank image URL shows the large placeholder; otherwise the URL is loaded
                    // with that placeholder set and ItemImageLoadCallback passed along.
                    if (AppUtils.isBlank(item.getImageURL())) {
                        D.a(this).a(R.mipmap.img_placeholder_big).a(img, null);

                    } else {
                        J request = D.a(this).a(item.getImageURL());
                        request.c_4.a(2100, 1200);
                        request.d();
                        request.b();
                        request.a(R.mipmap.img_placeholder_big);
                        request.a(img, new ItemImageLoadCallback(this));

                    }

                    txtTittle.setText(item.getTitle());
                    txtStartDate.setText(item.getPostedAt());
                    if (AppUtils.isBlank(item.getBody()) == false) {
                        webView.loadDataWithBaseURL("file:///android_asset/", String.format(" %s ", AuthHeaderBuilder.createBuilder("<head>\n" +
                                "    <meta http-equiv=\"content-type\" content=\"text/html;\" charset=\"UTF-8\">\n" +
                                "    <style type='text/css'>\n" +
                                "        @font-face {\n" +
                                "        font-family: 'MontserratRegular';\n" +
                                "        src: url('fonts/Montserrat-Regular.ttf');\n" +
                                "        }\n" +
                                "        @font-face {\n" +
                                "        font-family: 'RobotoLight';\n" +
                                "        src: url('fonts/Roboto-Light.ttf');\n" +
                                "        }\n" +
                                "        body{\n" +
                                "        color: #727272\n" +
                                "        }\n" +
                                "        strong { \n" +
                                "        color: #000000;\n" +
                                "        }\n" +
                                "    </style>\n" +
                                "</head><body style=\"font-family: RobotoLight; font-size: 14; line-height:1.5 \";>").append(item.getBody()).toString()) + "</body>", "text/html; charset=utf-8", "utf-8", null);
                        // Layout and font settings are applied after the load call; a blank body
                        // hides the WebView instead.
                        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                        webView.getSettings().setStandardFontFamily("Roboto-Light");
                        webView.setVisibility(View.VISIBLE);
                    }
                    else{
                        webView.setVisibility(View.GONE);
                    }
                }
                else if (item instanceof HappeningItem) {
                    if (item.getStoryTypeId()==2){
                        layoutAddToCalendar.setVisibility(View.VISIBLE);
                    }else{
                        layoutAddToCalendar.setVisibility(View.GONE);
                    }

                    // The calendar listener is attached for every happening, even when the button
                    // is hidden for non-event types.
                    layoutAddToCalendar.setOnClickListener(new AddToCalendarClickListener(this));

                    // Happenings take the header from getProfileImage instead of getImageURL and
                    // pass ItemDetailsImageCallback instead.
                    if (AppUtils.isBlank(item.getProfileImage())) {
                        D.a(this).a(R.mipmap.img_placeholder_big).a(img, null);

                    } else {
                        J request = D.a(this).a(item.getProfileImage());
                        request.c_4.a(2100, 1200);
                        request.d();
                        request.b();
                        request.a(R.mipmap.img_placeholder_big);
                        request.a(img, new ItemDetailsImageCallback(this));

                    }

                    txtTittle.setText(item.getName());
                    if (getIntent().hasExtra("use getName()")==true)
                        txtTittle.setText(item.getName());

                    // The date line is empty when both dates are blank. Otherwise the raw date
                    // strings are shown: start "S" with end "E" gives "S - E", and a blank end
                    // gives just "S".
                    if(AppUtils.isBlank(item.getStartDate()) && AppUtils.isBlank(item.getEndDate())) {
                        txtStartDate.setText("");
                    }
                    else {
                        String start= a.b.k.a.D.f(item.getStartDate());
                        String end = a.b.k.a.D.f(item.getEndDate());
                        boolean isStartSame =AppUtils.isBlank(start);
                        boolean isEndSame= AppUtils.isBlank(end);
                        if(AppUtils.isBlank(item.getEndDate())==false )
                            txtStartDate.setText(String.format("%1$s - %2$s", item.getStartDate(), item.getEndDate()));
                        else
                            txtStartDate.setText(String.format("%1$s", item.getStartDate()));

                    }

                    if (AppUtils.isBlank(item.getDetailedDes()) == false) {

                        // Same HTML wrapper as for articles, filled from getDetailedDes rather
                        // than getBody.
                        webView.loadDataWithBaseURL("file:///android_asset/", String.format(" %s ", AuthHeaderBuilder.createBuilder("<head>\n" +
                                "    <meta http-equiv=\"content-type\" content=\"text/html;\" charset=\"UTF-8\">\n" +
                                "    <style type='text/css'>\n" +
                                "        @font-face {\n" +
                                "        font-family: 'MontserratRegular';\n" +
                                "        src: url('fonts/Montserrat-Regular.ttf');\n" +
                                "        }\n" +
                                "        @font-face {\n" +
                                "        font-family: 'RobotoLight';\n" +
                                "        src: url('fonts/Roboto-Light.ttf');\n" +
                                "        }\n" +
                                "        body{\n" +
                                "        color: #727272\n" +
                                "        }\n" +
                                "        strong { \n" +
                                "        color: #000000;\n" +
                                "        }\n" +
                                "    </style>\n" +
                                "</head><body style=\"font-family: RobotoLight; font-size: 14; line-height:1.5 \";>").append(item.getDetailedDes()).toString()) + "</body>", "text/html; charset=utf-8", "utf-8", null);
                        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                        webView.getSettings().setStandardFontFamily("Roboto-Light");
                        webView.setVisibility(View.VISIBLE);
                    }
                    else{
                        webView.setVisibility(View.GONE);
                    }
                }




                // Mall id 0 clears the name. For any other id the name comes from mallsById, and
                // only when that lookup is null is the fixed array used with id minus one as
                // index, e.g. id 3 gives "Tampines 1".
                if(item.getMallId()!=0)
                {
                    Log.d("###", String.valueOf(item.getMallId()));
                    if(((DataController)getApplicationContext()).mallsById.get(item.getMallId())!=null)
                        mallName.setText(((DataController)getApplicationContext()).mallsById.get(item.getMallId()).getFullName());
                    else
                    {
                        // Fall back to built-in mall names, indexed by mall id
                        String names[]={"Hougang Mall", "","Tampines 1", "Tiong Bahru Plaza", "White Sands","Century Square"};
                        mallName.setText(names[item.getMallId()-1]);
                    }
                }
                else
                    mallName.setText("");
            }



            // Set for every intent carrying "item_details", even when parsing produced a null
            // item.
            webView.setWebViewClient(new ItemDetailsWebViewClient(this));
        }
    }



    /**
     * Puts the related section into its loading state, then passes a RelatedHappeningRequest for
     * the given ids together with HappeningsCallback, whose methods fill or hide the panel.
     */
    public final void loadRelatedHappenings(String itemIds){
        showRelatedLoading();

        k_2 apiRequest = new RelatedHappeningRequest(this, itemIds);
        apiRequest.i = SdkUtil.createRetryPolicy();
        getSpiceManager().a(apiRequest, null, -1L, new HappeningsCallback());
    }

    /**
     * Builds a fresh ArticleAdapter over the list and sets it on the shared listView, replacing
     * any earlier adapter; showHappenings does the same with HappeningAdapter2.
     */
    public final void showArticles(List<ArticleItem> items) {
        BaseAdapter adapter = new ArticleAdapter(this, items, null);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    public final void showHappenings(List<HappeningItem> items) {
        BaseAdapter adapter = new HappeningAdapter2(this, items, null);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Settles the related section: true shows panel and list, false hides both. The loader is
     * hidden either way, which ends the state set by showRelatedLoading.
     */
    public final void showRelatedPanel(boolean showItems) {



        if (showItems) {

            relatedPanel.setVisibility(View.VISIBLE);
            listView.setVisibility(View.VISIBLE);
            viewLoading.setVisibility(View.GONE);
        } else {

            relatedPanel.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            viewLoading.setVisibility(View.GONE);
        }
    }

    /**
     * Loading state: the panel stays visible with the loader in place of the list.
     */
    public final void showRelatedLoading(){
            relatedPanel.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            viewLoading.setVisibility(View.VISIBLE);
    }



    /**
     * The share menu item is consumed by returning true with no further action; every other item
     * goes to BaseActivity.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == R.id.action_share) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * A non-empty article array is copied into an ArrayList and shown; null, an empty array or the
     * d_2 overload hide the related section.
     */
    private class ArticlesCallback implements c_2<ArticleItem[]> {

        @Override
        public void a(ArticleItem[] items) {

            if (items != null && items.length > 0) {

                showArticles(new ArrayList<ArticleItem>(Arrays.asList(items)));
                showRelatedPanel(true);
            } else {
                showRelatedPanel(false);
            }
        }

        @Override
        public void a(d_2 e) {
            showRelatedPanel(false);
        }
    }

    /**
     * Same handling as ArticlesCallback, for happening arrays shown through HappeningAdapter2.
     */
    private class HappeningsCallback implements c_2<HappeningItem[]> {

        @Override
        public void a(HappeningItem[] items) {
            if(items!=null && items.length>0) {

                showHappenings(new ArrayList<HappeningItem>(Arrays.asList(items)));
                showRelatedPanel(true);

            }
            else {
                showRelatedPanel(false);
            }
        }

        @Override
        public void a(d_2 e) {
            showRelatedPanel(false);
        }
    }

    /**
     * The first callback is built with retry false, so a failure can lead to exactly one further
     * attempt under the same cache key.
     */
    public void loadItem(int id, Notification notification){

        NotificationInfoRequest apiRequest = new NotificationInfoRequest(this, id);
        apiRequest.i = SdkUtil.createRetryPolicy();
        getSpiceManager().a(apiRequest, apiRequest.cacheKey(), -1L, new NotificationCallback(apiRequest.cacheKey(), false, notification));
    }

    /**
     * Turns a fetched Notification into an "item_details" intent for onNewIntent; retry marks the
     * second attempt so that failures stop there.
     */
    private class NotificationCallback implements c_2<Notification> {

        public String itemKey;
        public boolean retry;

        public NotificationCallback(String itemKey, boolean retry, Notification notification) {
            this.itemKey = itemKey;
            this.retry = retry;
        }

        @Override
        public void a(Notification notification) {
            if (notification != null) {
                getSpiceManager().a(itemKey, notification);
                panel.setVisibility(View.GONE);
                dataPanel.setVisibility(View.VISIBLE);

                // The story is serialized and re-parsed as HappeningItem for "NOTI-HAPPENING" or
                // ArticleItem for "NOTI-BLOG", then written as "item_details" with its story type
                // id, the same extras a direct launch carries. Any other story type leaves the
                // intent without "item_details", so onNewIntent renders nothing.
                String storyJson = new Gson().toJson(notification.getStory());
                Intent intent = new Intent();
                Bundle extras = new Bundle();
                if (notification.getStoryType().equals("NOTI-HAPPENING")) {
                    HappeningItem happeningItem = (HappeningItem) AuthHeaderBuilder.fromJson(storyJson, HappeningItem.class);
                    intent.putExtra("item_story_id", happeningItem.getStoryTypeId());
                    intent.putExtra("item_details", new Gson().toJson(happeningItem));
                } else if (notification.getStoryType().equals("NOTI-BLOG")) {
                    ArticleItem articleItem = (ArticleItem) AuthHeaderBuilder.fromJson(storyJson, ArticleItem.class);
                    intent.putExtra("item_story_id", articleItem.getStoryTypeId());
                    intent.putExtra("item_details", new Gson().toJson(articleItem));
                }
                intent.putExtras(extras);

                onNewIntent(intent);
            } else {
                // Nothing loaded: try once more from the cache
                if (!retry) {
                    getSpiceManager().a(Notification.class, itemKey, 0L, new NotificationCallback(itemKey, true, notification));
                }
            }
        }

        @Override
        public void a(d_2 e) {
            // A first failure asks once more with retry true; a failure on that attempt stops and
            // reveals dataPanel, so the loader is not left up.
            if (!retry) {
                getSpiceManager().a(Notification.class, itemKey, 0L, new NotificationCallback(itemKey, true, null));
            } else {
                panel.setVisibility(View.GONE);
                dataPanel.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Writes the favourite in two places. First it updates the per-type id map, where only the
     * keys matter (values are null) for refreshFavouriteIcon and the hasItems seed. Then it calls
     * DataController's addFavourite or removeFavourite. Items of neither type skip the map but
     * still reach that call.
     */
    public final void saveFavourite(boolean isFavourite, BaseItem item){
        if(item instanceof ArticleItem){
            if(isFavourite){
                ((DataController) getApplicationContext()).blogFavourites.put(item.getId(), null);
            }else{
                ((DataController) getApplicationContext()).blogFavourites.remove(item.getId());
            }

        }else if(item instanceof HappeningItem){
            if(isFavourite){
                ((DataController) getApplicationContext()).happeningFavourites.put(item.getId(), null);
            }else{
                ((DataController) getApplicationContext()).happeningFavourites.remove(item.getId());
            }
        }

        if(isFavourite) {
            ((DataController) getApplicationContext()).addFavourite(item.getId(), item);
        } else {
            ((DataController) getApplicationContext()).removeFavourite(item.getId(), item);
        }
    }

    /**
     * Shows the filled gold heart when the item's id is a key in its type's map and the outline
     * otherwise; other item types leave the icon unchanged.
     */
    public final void refreshFavouriteIcon(ImageView favIcon, BaseItem item){

        if(item instanceof ArticleItem){
            favIcon.setImageResource(!((DataController)getApplicationContext()).blogFavourites.containsKey(item.getId()) ? R.mipmap.img_icon_favourite_gold_outline : R.mipmap.img_icon_favourite_gold);
        }else if(item instanceof HappeningItem){
            favIcon.setImageResource(!((DataController)getApplicationContext()).happeningFavourites.containsKey(item.getId()) ? R.mipmap.img_icon_favourite_gold_outline : R.mipmap.img_icon_favourite_gold);
        }
    }

    /**
     * Static accessors give code holding an ItemDetailsActivity access to its views and state;
     * setHasItems changes only the flag, without touching the icon or the favourites maps.
     */
    public static TextView getAddToCalendarText(ItemDetailsActivity o) { return o.txtAddToCalendar; }
    public static ImageView getBlurImage(ItemDetailsActivity o) { return o.blurImage; }
    public static FrameLayout getCalendarButton(ItemDetailsActivity o) { return o.layoutAddToCalendar; }
    public static ImageView getFavouriteIcon(ItemDetailsActivity o) { return o.imgbtnFavourite; }
    public static ImageView getHeaderImage(ItemDetailsActivity o) { return o.img; }
    public static BaseItem getItem(ItemDetailsActivity o) { return o.item; }
    public static boolean isHasItems(ItemDetailsActivity o) { return o.hasItems; }
    public static void setHasItems(ItemDetailsActivity o, boolean v) { o.hasItems = v; }
}
