/*
 * As the application object, holds the data that the screens share and the request managers that
 * fetch it. onCreate stores the instance in a static field, reads the device id and builds the
 * fixed filter and widget tables. Later calls load the mall list and banners, the store directory
 * and the member profile through separate request paths. The inner listeners write the mall list
 * and favourite ids back into these fields. Favourites are kept as two id maps plus a queue of
 * changes that failed to send; refreshFavourites sends that queue again. The loading and
 * progressDismissable flags decide when the start-up loader may close.
 */
package com.braravia.asiamalls;

import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.util.Log;

import app.api.request.AddFavouriteRequest;
import app.api.request.FavouriteAllIdRequest;
import app.api.request.MallListRequest;
import app.api.request.RemoveFavouriteRequest;
import app.callbacks.BannerResponseCallback;
import app.callbacks.MallIdFunction;
import app.callbacks.ProfileCallback;
import app.callbacks.ProfileResponseListener;
import app.callbacks.RefreshFragmentTask;
import app.callbacks.RetryOnTimeoutListener;
import app.callbacks.SessionCallback;
import app.callbacks.StoreListCallback;
import app.callbacks.TextResponseCallback;
import app.callbacks2.BaseActivity;
import app.screens.BannerFragment;
import app.tracking.SdkUtil;
import app.util.ApiRequests;
import app.util.AppUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.braravia.asiamalls.activity.MainActivity;
import com.braravia.asiamalls.model.ArticleItem;
import com.braravia.asiamalls.model.Banner;
import com.braravia.asiamalls.model.BaseItem;
import com.braravia.asiamalls.model.EdealsItem;
import com.braravia.asiamalls.model.FavouriteAllId;
import com.braravia.asiamalls.model.FavouriteItem;
import com.braravia.asiamalls.model.FilterConstant;
import com.braravia.asiamalls.model.FilterOption;
import com.braravia.asiamalls.model.Mall;
import com.braravia.asiamalls.model.MallReservable;
import com.braravia.asiamalls.model.ProfileData;
import com.braravia.asiamalls.model.Store;
import com.braravia.asiamalls.model.WidgetConstant;
import com.google.common.collect.Maps;
import com.google.gson.Gson;
import com.octo.android.robospice.JacksonSpringAndroidSpiceService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import sg.com.asiamalls.android.R;

/**
 * The application: keeps the data every screen shares (malls, stores, banners, favourites, filter
 * and widget constants), the request managers, and the start-up and session loads.
 */
public class DataController extends Application {

    /**
     * Set in onCreate, so it is null only before the application object has been created.
     */
    public static DataController instance;
    public static boolean initialized;
    /**
     * True from showLoading until the start-up loader is dismissed; BaseActivity skips its version
     * check meanwhile.
     */
    public static boolean loading;
    /**
     * Set once the session-expired dialog is shown, so only one appears until re-login clears it.
     */
    public static boolean tokenRefreshing;
    /**
     * fetchAppVersion sets it to the time of the latest version request, in milliseconds.
     */
    public static long lastRequestTime;

    /**
     * tryDismissLoading dismisses this dialog and sets the field back to null.
     */
    public ProgressDialog progressDialog;
    public Analytics analytics = new Analytics();

    public Mall selectedMall;
    public List<Mall> malls;
    /**
     * MallListListener rebuilds this map whole from the mall list, keyed by mall id.
     */
    public Map<Integer, Mall> mallsById = new HashMap<>();
    public List<MallReservable> reservableMalls;

    public List<Store> storeList;
    public Map<Integer, Store> storesById = new HashMap<>();
    public Map<Long, Integer> indexByTime = new HashMap<>();
    public Map<String, Store> storesByName = new HashMap<>();
    public Map<String, Integer> idByName = new HashMap<>();
    public List<Store> selectedStores = new ArrayList<>();

    public List<Banner> banners;
    public ArrayList<EdealsItem> edealsList;
    public ArrayList<EdealsItem> edealsFavourites;
    public ArrayList<EdealsItem> edealFeatured;
    public ArrayList<EdealsItem> edealsBannerItems;

    /**
     * FavouriteIdsListener fills both maps with one new FavouriteItem per favourite id; only the
     * keys carry data.
     */
    public Map<Integer, FavouriteItem> blogFavourites = new HashMap<>();
    public Map<Integer, FavouriteItem> happeningFavourites = new HashMap<>();
    /**
     * Favourite changes the server has not taken yet (item to true for add, false for remove),
     * sent again on the next refreshFavourites.
     */
    public Map<BaseItem, Boolean> pendingFavourites = new HashMap<>();

    public FilterConstant filterConstant;
    public WidgetConstant widgetConstant;

    public int loginState;
    public int loadCount;
    public String appVersion;
    public String sessionLabel;
    public String deviceId;
    public String ipAddress;

    public boolean inBackground;
    public boolean hasPendingFavourites;
    public boolean hasPendingRequest;
    public boolean networkChecked;
    public boolean refreshingSession;
    public boolean isLoading;
    public boolean locationEnabled;
    public boolean firstViewOfTran;

    public Activity activity;
    /**
     * Starts true. showLoading sets it false, and the loader then stays open until
     * setProgressDismissable makes it true again.
     */
    public boolean progressDismissable = true;
    public c.s.a.a.d_2 spiceManager;
    public RequestQueue requestQueue;
    /**
     * The store directory call in flight, kept so that cancelStoreRequest can stop it.
     */
    public h.f_2 storeCall;

    /**
     * Marks a listener for the mall list; MallIdFunction takes one.
     */
    public interface MallsCallback extends c.s.a.a.e.b.c_2<Mall[]> {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The ANDROID_ID secure setting, an id for this device.
        deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        // Both tables are built from constants, so getFilterOption and the widgets work before any
        // network reply.
        initFilterConstant();
        initWidgetConstant();
    }

    /**
     * The app's screens are all hidden: the next resume re-checks the transition state.
     */
    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Only this trim level sets the flag. Other levels leave it as it was, and nothing in this
        // class clears it.
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            inBackground = true;
        }
    }

    public static Activity getCurrentActivity(DataController controller) {
        return controller.activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    // ---- request managers ----

    /**
     * The one app-wide RoboSpice manager, started on first use.
     */
    public c.s.a.a.d_2 ensureSpiceManager() {
        // Built on the first call and then reused for every RoboSpice request in this class.
        if (spiceManager == null) {
            spiceManager = new c.s.a.a.d_2(JacksonSpringAndroidSpiceService.class);
        }
        if (!spiceManager.c()) {
            spiceManager.a(this);
        }
        return spiceManager;
    }

    /**
     * Volley requests are tagged with the context that sent them.
     */
    public void addToRequestQueue(Request request, Context context) {
        if (requestQueue == null) {
            // The queue is created on first use from the application context, so it is not tied to
            // any one screen.
            requestQueue = Volley.newRequestQueue(this);
        }
        // With the tag set, Volley's cancelAll(context) can find this screen's requests.
        request.setTag(context);
        requestQueue.add(request);
    }

    // ---- start-up loading ----

    public void showLoading(MainActivity activity) {
        // Both flags are set before the dialog opens, so a tryDismissLoading that arrives
        // meanwhile returns without closing it.
        loading = true;
        progressDismissable = false;
        activity.showProgressDialog(getString(R.string.msg_loading_data));
    }

    public static void setProgressDismissable(DataController controller, boolean dismissable) {
        controller.progressDismissable = dismissable;
    }

    /**
     * Dismisses the start-up loader once the store load has allowed it.
     */
    public static void tryDismissLoading(DataController controller) {
        // While dismissal is blocked the call does nothing, and loading stays true.
        if (!controller.progressDismissable) {
            return;
        }
        loading = false;
        // dismiss can throw. The exception is only printed, and finally still clears the field, so
        // a second call has nothing to dismiss.
        try {
            if (controller.progressDialog != null) {
                controller.progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            controller.progressDialog = null;
        }
    }

    /**
     * Loads malls, banners and the store directory; a member's profile and favourites are
     * refreshed after the current screen has been built.
     */
    public void startupTasks() {
        // The mall list and banners are requested first, then the store directory for the current
        // activity. A stored profile also triggers a favourites refresh and a fragment refresh.
        fetchMetadata();
        showSocialLogin(activity);
        if (AppUtils.getProfile(this) != null) {
            refreshFavourites(null);
            // Posting to the main looper holds RefreshFragmentTask back until the message now
            // running, and with it the current screen's setup, has finished.
            new Handler(getMainLooper()).post(new RefreshFragmentTask(this));
        }
    }

    public void fetchMetadata() {
        c.s.a.a.e.k_2 request = new MallListRequest(this);
        request.i = SdkUtil.createRetryPolicy();
        // MallListListener receives the mall list.
        ensureSpiceManager().a(request, null, -1L, new MallListListener());

        h.f_2 call = ApiRequests.getClient().a(ApiRequests.getMallBannerRequest(this));
        ((h.D) call).a(new BannerResponseCallback(this, null));
    }

    /**
     * A fresh install registers the guest and its interests with the server.
     */
    public void fetchAppSettings() {
        // A request is sent only when no profile is stored and the current activity is a
        // BaseActivity; otherwise nothing happens.
        if (AppUtils.getProfile(this) == null && activity instanceof BaseActivity) {
            ((BaseActivity) activity).submitGuestInterest();
        }
    }

    public void fetchAppVersion() {
        // The time is recorded even when the activity is not a BaseActivity and no request is
        // made.
        lastRequestTime = Calendar.getInstance().getTimeInMillis();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).fetchAppVersion(false);
        }
    }

    /**
     * Reloads the store directory; the given activity (may be null) is told when it is done.
     */
    public void showSocialLogin(Activity activity) {
        // The time of this request is saved under LAST_STORE_CALLED, in milliseconds, before the
        // call goes out.
        getSharedPreferences("ASIA_MALLS", Context.MODE_PRIVATE).edit()
                .putLong("LAST_STORE_CALLED", Calendar.getInstance().getTimeInMillis()).apply();
        // Each call overwrites storeCall, so only the latest store call can be cancelled.
        storeCall = ApiRequests.getClient().a(ApiRequests.getStoresRequest(this));
        ((h.D) storeCall).a(new StoreListCallback(this, activity));
    }

    public void cancelStoreRequest() {
        if (storeCall != null) {
            storeCall.cancel();
            // Clearing the field makes a second cancelStoreRequest do nothing.
            storeCall = null;
        }
    }

    /**
     * Always taken from the current store list and selected mall.
     */
    public List<Store> getSelectedStores() {
        Store.refreshSingletonSelectedStores(this);
        return selectedStores;
    }

    public List<Store> getSelectedStoresByMall(int mallId) {
        return Store.refreshSingletonSelectedStoresByMall(this, mallId);
    }

    public void setSelectedStores(List<Store> stores) {
        selectedStores = stores;
    }

    // ---- session and profile ----

    /**
     * After a sign-in: the profile is fetched again with this device's player id, then favourites
     * and stores are reloaded (startLoadWithToken).
     */
    public void refreshSession() {
        // Without a stored profile there is no session to refresh, and nothing is sent.
        if (AppUtils.getProfile(this) == null) {
            return;
        }
        h.f_2 call = ApiRequests.getClient().a(ApiRequests.getUserProfileRequest(this));
        ((h.D) call).a(new SessionCallback(this, activity));
    }

    public static void startLoadWithToken(DataController controller, Activity activity, String token) {
        // The string is parsed as ProfileData JSON. A reply with no profile leaves the stored
        // profile unchanged.
        ProfileData data = new Gson().fromJson(token, ProfileData.class);
        if (data != null && data.getProfile() != null) {
            AppUtils.saveProfile(controller, data.getProfile());
        }
        // Favourites and stores are reloaded even when no profile was saved from the reply.
        controller.refreshFavourites(null);
        controller.showSocialLogin(activity);
    }

    /**
     * Re-reads the member's profile; a rejected token (401) brings the session-expired dialog,
     * which logs out. At start-up the dialog is allowed again.
     */
    public void checkSessionAndLogout(Context context, Runnable callback, boolean atStart) {
        if (atStart) {
            tokenRefreshing = false;
        }
        // Apart from clearing the flag, this call does the same as requestLogin.
        requestLogin(context, callback);
    }

    /**
     * Saves the member's current profile, then runs the callback. The context must be a
     * BaseActivity.
     */
    public void requestLogin(Context context, Runnable callback) {
        // Without a stored profile the method returns at once, and the callback is never run.
        if (AppUtils.getProfile(this) == null) {
            return;
        }
        h.f_2 call = ApiRequests.getClient().a(ApiRequests.getUserProfileRequest(this));
        ((h.D) call).a(new ProfileCallback(this, context, callback));
    }

    public void requireLogin(Fragment fragment) {
        // Returns without sending anything when no profile is stored; otherwise
        // TextResponseCallback handles the reply for this fragment.
        if (AppUtils.getProfile(this) == null) {
            return;
        }
        h.f_2 call = ApiRequests.getClient().a(ApiRequests.getUserProfileRequest(this));
        ((h.D) call).a(new TextResponseCallback(this, fragment));
    }

    /**
     * Saves the profile in the response body and refreshes the profile parts of the fragment's
     * screen.
     */
    public void requireLoginWithToken(Fragment fragment, String body) {
        ProfileData data = new Gson().fromJson(body, ProfileData.class);
        // A body that parses to null or has no profile changes nothing, including the screen.
        if (data == null || data.getProfile() == null) {
            return;
        }
        AppUtils.saveProfile(this, data.getProfile());
        // The profile is saved either way, but only a fragment hosted by MainActivity gets its
        // profile parts refreshed.
        if (fragment != null && fragment.getActivity() instanceof MainActivity) {
            ((MainActivity) fragment.getActivity()).refreshProfileFragments();
        }
    }

    public void fetchMemberProfile(Runnable callback) {
        // The current activity is used as context and request tag, and it may be null.
        loadUserProfile(activity, callback);
    }

    /**
     * The profile through Volley; a timeout is retried by RetryOnTimeoutListener.
     */
    public void loadUserProfile(Context context, Runnable callback) {
        if (AppUtils.getProfile(this) == null) {
            return;
        }
        // The URL resource is a format string with two arguments: the base address and this
        // device's player id.
        String url = String.format(getString(R.string.api_get_user_profile),
                "https://api.example/api/1.0", AppUtils.getPlayerId(this));
        // The header is built once from the profile stored at this moment and captured by the
        // anonymous request, so a later sign-in does not change it.
        final String token = "Bearer " + AppUtils.getProfile(this).getSessionToken();
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, (JSONObject) null,
                new ProfileResponseListener(this, callback, context),
                new RetryOnTimeoutListener(this, context, callback)) {
            @Override
            public Map<String, String> getHeaders() {
                // Every send carries only this Authorization header, in place of Volley's default
                // empty headers.
                return Collections.singletonMap("Authorization", token);
            }
        };
        addToRequestQueue(request, context);
    }

    // ---- favourites ----

    public void removeFavourite(int id, BaseItem item) {
        sendFavourite(id, item, false);
    }

    public void addFavourite(int id, BaseItem item) {
        sendFavourite(id, item, true);
    }

    /**
     * Type ids: 1 news, 2 event, 3 offer (the item's story type), 4 article.
     */
    public void sendFavourite(int id, BaseItem item, boolean add) {
        // Articles always use type 4; any other item uses its own story type id, so an offer whose
        // story type is 3 is sent as 3.
        int typeId = item instanceof ArticleItem ? 4 : item.getStoryTypeId();
        c.s.a.a.e.k_2 request = add ? new AddFavouriteRequest(this, id, typeId)
                : new RemoveFavouriteRequest(this, id, typeId);
        request.i = SdkUtil.createRetryPolicy();
        // FavouriteSyncListener queues the change in pendingFavourites if the request fails, so it
        // is tried again later.
        ensureSpiceManager().a(request, null, -1L, new FavouriteSyncListener(item, add));
    }

    /**
     * Sends the pending changes, then reloads the favourite ids and redraws the fragment's list.
     */
    public void refreshFavourites(BannerFragment fragment) {
        // For a guest nothing is sent, and the pending queue is kept for later.
        if (AppUtils.getProfile(this) == null) {
            return;
        }
        // The queue is copied and cleared before resending, because a resend that fails puts its
        // entry back into the live map while the loop is still running.
        Map<BaseItem, Boolean> pending = new HashMap<>(pendingFavourites);
        pendingFavourites.clear();
        for (Map.Entry<BaseItem, Boolean> entry : pending.entrySet()) {
            sendFavourite(entry.getKey().getId(), entry.getKey(), entry.getValue());
        }
        // The id reload is queued straight away and does not wait for the resends' replies.
        c.s.a.a.e.k_2 request = new FavouriteAllIdRequest(this);
        request.i = SdkUtil.createRetryPolicy();
        ensureSpiceManager().a(request, null, -1L, new FavouriteIdsListener(fragment));
    }

    public void clearFavourites() {
        // The unsent changes are dropped too, so they are never retried.
        blogFavourites.clear();
        happeningFavourites.clear();
        pendingFavourites.clear();
    }

    // ---- filter and widget constants ----

    public FilterOption getFilterOption(int type) {
        // Types map as 0 article, 1 event, 2 offer, 3 store, 5 dining and 6 services. Type 4 and
        // any unknown type give null.
        switch (type) {
            case 0:
                return filterConstant.getArticleFilterOption();
            case 1:
                return filterConstant.getEventFilterOption();
            case 2:
                return filterConstant.getOfferFilterOption();
            case 3:
                return filterConstant.getStoreFilterOption();
            case 5:
                return filterConstant.getDiningFilterOption();
            case 6:
                return filterConstant.getServicesFilterOption();
            default:
                return null;
        }
    }

    /**
     * Articles and offers: -1 all categories, 0 the member's interests, then one category each.
     * Stores: -1 all, -2 dining, -3 services, 0 others. Events, dining and services go by
     * position.
     */
    public void initFilterConstant() {
        String[] categories = {"Fashion", "Food & Beverage", "Beauty", "Electronics", "Family"};
        // Ids and titles pair by position: -1 All, 0 For You, then 1 to 5 for the five categories
        // in order.
        FilterOption interests = filterOption(new int[]{-1, 0, 1, 2, 3, 4, 5},
                concat(new String[]{"All", "For You"}, categories));
        filterConstant = new FilterConstant();
        // Articles and offers share the same FilterOption object.
        filterConstant.setArticleFilterOption(interests);
        filterConstant.setOfferFilterOption(interests);
        filterConstant.setEventFilterOption(filterOption(new int[]{0, 1, 2, 3},
                new String[]{"All", "For You", "Events", "News"}));
        // Nine ids for nine titles: -1 All Stores, -2 Dining, -3 Services, 1 to 5 the categories,
        // then 0 Others.
        filterConstant.setStoreFilterOption(filterOption(new int[]{-1, -2, -3, 1, 2, 3, 4, 5, 0},
                concat(concat(new String[]{"All Stores", "Dining", "Services"}, categories), new String[]{"Others"})));
        filterConstant.setDiningFilterOption(filterOption(new int[]{0, 1, 2, 3},
                new String[]{"All Dining", "Restaurants", "Cafes", "Quick Bites"}));
        filterConstant.setServicesFilterOption(filterOption(new int[]{0, 1, 2, 3},
                new String[]{"All Services", "Banking", "Health", "Others"}));
    }

    public static FilterOption filterOption(int[] ids, String[] titles) {
        // One icon per id, and all of them are the same gold filter icon.
        String[] icons = new String[ids.length];
        Arrays.fill(icons, "img_icon_filters_gold");
        return new FilterOption(ids, titles, icons);
    }

    public static String[] concat(String[] first, String[] second) {
        // copyOf keeps first and pads the end with nulls, which arraycopy then fills from second;
        // {a, b} and {c} give {a, b, c}.
        String[] all = Arrays.copyOf(first, first.length + second.length);
        System.arraycopy(second, 0, all, first.length, second.length);
        return all;
    }

    /**
     * Widget ids 1-8, each array indexed by id - 1: reservations, car park, articles, e-vouchers,
     * store finder, offers, events, favourites.
     */
    public void initWidgetConstant() {
        // Index is widget id minus 1, so Car Park, id 2, sits at titles[1].
        String[] titles = {"Reservations", "Car Park", "Lifestyle", "E-Vouchers", "Store Finder",
                "Offers", "What's On", "Favourites"};
        String[] icons = {"img_icon_reservations_gold", "img_icon_carpark", "img_icon_18_lifestyle_gold",
                "img_icon_evoucher", "img_icon_storelocator", "img_icon_offers", "img_icon_events",
                "img_icon_favourites"};
        widgetConstant = new WidgetConstant();
        widgetConstant.setTitles(titles);
        // The same arrays back both the general lists and the home-widget lists.
        widgetConstant.setHomeWidgetTitleList(titles);
        widgetConstant.setIcons(icons);
        widgetConstant.setHomeWidgetIconList(icons);
        // The default home widgets are ids 2, 4, 5 and 6: car park, e-vouchers, store finder and
        // offers.
        widgetConstant.setDefaultWidgetIdList(new int[]{2, 4, 5, 6});
        widgetConstant.setDescs(new String[]{"Book a table at our restaurants",
                "View available parking lots", "Read the latest lifestyle stories",
                "See your e-vouchers", "Find a store in the mall", "See the latest offers",
                "See events and news", "See your saved favourites"});
        // Texts used without live data; the e-voucher and favourites entries ask the user to sign
        // in.
        widgetConstant.setHomeWidgetOfflineDataList(new String[]{"Book a table or join a queue",
                "View available parking lots", "Read the latest stories", "Sign in to see your e-vouchers",
                "Find a store", "See the latest offers", "See what's on", "Sign in to see your favourites"});
        // Format strings for live values: the reservation count, two positional values for the car
        // park, and the e-voucher count.
        widgetConstant.setHomeWidgetLiveDataList(new String[]{"You have %s reservations",
                "%1$s lots available at %2$s", "Read the latest stories", "E-vouchers to redeem: %s",
                "Find a store", "See the latest offers", "See what's on", "See your favourites"});
    }

    /**
     * The analytics client the screens report to; it writes to the log.
     */
    public static class Analytics {
        public void setCurrentScreen(Activity activity, String screenName, String screenClass) {
            // Only the screen name is logged; the activity and the screen class go unused.
            Log.d("Analytics", "screen " + screenName);
        }

        public void logEvent(String name, Bundle params) {
            Log.d("Analytics", "event " + name + " " + params);
        }
    }

    /**
     * Receives the mall list requested in fetchMetadata.
     */
    private class MallListListener implements MallsCallback {
        @Override
        public void a(Mall[] result) {
            // An empty answer is not kept, so MallSelectorActivity asks again.
            if (result == null || result.length == 0) {
                return;
            }
            // Arrays.asList gives a fixed-size list backed by the array, so malls cannot be added
            // or removed later.
            malls = Arrays.asList(result);
            // uniqueIndex throws on a repeated key from MallIdFunction, and then mallsById stays
            // unchanged although malls has already been replaced. The result is copied into a
            // HashMap so the map can be changed afterwards.
            mallsById = new HashMap<Integer, Mall>(Maps.uniqueIndex(malls, new MallIdFunction(this)));
        }

        @Override
        public void a(c.s.a.a.c.a.d_2 e) {
            // A failure leaves malls and mallsById as they were.
            Log.d("DataController", "mall list failed: " + e.getMessage());
        }
    }

    /**
     * Listens for the result of one favourite add or remove.
     */
    private class FavouriteSyncListener implements c.s.a.a.e.b.c_2<Object> {
        public final BaseItem item;
        public final boolean add;

        public FavouriteSyncListener(BaseItem item, boolean add) {
            this.item = item;
            this.add = add;
        }

        /**
         * Success needs no action; the local favourite maps are not touched here.
         */
        @Override
        public void a(Object result) {
        }

        @Override
        public void a(c.s.a.a.c.a.d_2 e) {
            // A failed change is queued. A later failure under the same key replaces it, so only
            // the last add or remove per item is kept.
            pendingFavourites.put(item, add);
        }
    }

    private class FavouriteIdsListener implements c.s.a.a.e.b.c_2<FavouriteAllId> {
        public final BannerFragment fragment;

        public FavouriteIdsListener(BannerFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void a(FavouriteAllId ids) {
            // A null answer keeps the favourites already held.
            if (ids == null) {
                return;
            }
            // Both maps are cleared before refilling, so ids the server no longer lists are
            // dropped.
            blogFavourites.clear();
            happeningFavourites.clear();
            if (ids.getBlogFavouriteIds() != null) {
                for (Integer id : ids.getBlogFavouriteIds()) {
                    blogFavourites.put(id, new FavouriteItem());
                }
            }
            if (ids.getHappeningFavouriteIds() != null) {
                for (Integer id : ids.getHappeningFavouriteIds()) {
                    happeningFavourites.put(id, new FavouriteItem());
                }
            }
            // The fragment can be null (startupTasks passes null), and so can its adapter; then
            // the data changes without a redraw.
            if (fragment != null && fragment.listAdapter != null) {
                fragment.listAdapter.notifyDataSetChanged();
            }
        }

        /**
         * A failure keeps the favourites already held.
         */
        @Override
        public void a(c.s.a.a.c.a.d_2 e) {
        }
    }
}
