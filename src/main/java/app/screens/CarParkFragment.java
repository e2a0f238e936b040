/*
 * Shows car park availability for one mall. When the view is created a mall list is requested; a
 * remembered or default mall is then selected, and selecting any mall sends an availability
 * request. That request's callback fills the weekday and weekend rate pages and the lot count,
 * plus a list of related malls when few lots remain. The mall list is also stored on the
 * application's DataController, where findMallByName and selectMallByName read it, so name lookups
 * need the list loaded first. A Timer started in onResume and cancelled in onPause runs a periodic
 * task, and the mall picker returns its choice through onActivityResult.
 */
package app.screens;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.braravia.asiamalls.DataController;
import com.braravia.asiamalls.activity.MainActivity;
import com.braravia.asiamalls.model.CarParkItem;
import com.braravia.asiamalls.model.CarParkMall;
import com.braravia.asiamalls.model.Mall;
import com.braravia.asiamalls.model.ParkingLot;
import com.braravia.asiamalls.model.ServerError;
import com.braravia.asiamalls.widget.NonScrollListView;
import com.braravia.asiamalls.widget.SlidingTabLayout;
import com.braravia.asiamalls.widget.WrapContentHeightViewPager;
import com.google.api.client.http.HttpHeaders;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.regex.Pattern;

import app.api.CarParkApi;
import app.api.request.CarParkAvailabilityRequest;
import app.callbacks2.BaseActivity;
import common.helper.AuthHeaderBuilder;
import app.tracking.SdkUtil;
import app.ui.adapters.CarParkPagerAdapter;
import app.ui.adapters.ItemAdapter;
import app.util.AppUtils;

import sg.com.asiamalls.android.R;

public class CarParkFragment extends BaseFragment {

    /**
     * The mall whose availability was last requested; setSelectedMall replaces it and clears its
     * selected flag unless the new mall has the same full name.
     */
    public Mall selectedMall;

    public ViewPager pager;
    public SlidingTabLayout slidingTabs;
    public CarParkPagerAdapter pagerAdapter;
    public View rootView;
    /**
     * The attached activity, set in onAttach and null before it; every cast to BaseActivity or
     * MainActivity and every contextOf lookup reads this field.
     */
    public Context context2;
    public SwipeRefreshLayout swipeRefresh;
    public TextView errorText;
    public LinearLayout loadingPanel;
    public LinearLayout dataPanel;
    public RelativeLayout errorPanel;
    /**
     * Created in onResume and cancelled in onPause; a fresh Timer is built on each resume because
     * a cancelled java.util.Timer rejects new tasks.
     */
    public Timer refreshTimer;

    public LinearLayout otherMallsPanel;
    public LinearLayout parkingLotsPanel;
    public LinearLayout spotsPanel;
    public LinearLayout mallSelectorPanel;
    public RelativeLayout mainLayout;
    public ScrollView scrollView;

    public TextView lotsAvailableText;
    public TextView totalLotsText;

    public TextView mallNameText;

    // delay, given in ms, after which the app will reload the data
    public int initialDelay = 120000;

    // regular interval, given in ms, after which the app will reload the data
    public int refreshPeriod = 120000;

    /**
     * Height given to the parking lots panel whenever the related-malls list is hidden; it starts
     * at 0 and is written through setLotsPanelHeight.
     */
    public int lotsPanelHeight = 0;
    public int fallbackHeight = 0;

    /**
     * Request code for the mall picker; onActivityResult ignores results that carry any other
     * code.
     */
    private static final int REQUEST_SELECT_MALL = 401;

    /**
     * Stores the height and returns it unchanged, so a caller can assign and use the value in one
     * expression.
     */
    public static int setLotsPanelHeight(CarParkFragment fragment, int height) {
        fragment.lotsPanelHeight = height;
        return height;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_SELECT_MALL) {
            // Only a successful result with an Intent is handled; a cancelled picker leaves the
            // current mall in place.
            if (resultCode == Activity.RESULT_OK && data != null) {
                if (data.getExtras() != null) {
                    if (data.getExtras().containsKey("filter")) {
                        // The picker's choice arrives as JSON under the "filter" extra and is
                        // decoded into a Mall, whose selection also starts a new availability
                        // request.
                        Mall mall = (Mall) AuthHeaderBuilder.fromJson(data.getExtras().getString("filter"), Mall.class);

                        // The analytics label uses the mall's name, or its full name when the name
                        // is blank; name "" and full name "Mall X" log "Carpark  Change Filter
                        // Mall X".
                        setSelectedMall(mall);

                        ((BaseActivity)context2).logAnalyticsEvent("Carpark", AuthHeaderBuilder.createBuilder("Carpark  Change Filter ").append(AppUtils.isBlank(mall.getName()) ? mall.getFullName() : mall.getName()).toString(), true);
                    }
                }
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Both context fields hold the same attached activity, and the later casts to BaseActivity
        // and MainActivity assume it is one of those.
        context2 = context = (a.b.j.a.k_2) activity;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without attaching, since the fragment manager adds the returned view to
        // container itself.
        rootView = inflater.inflate(R.layout.carpark_fragment, container, false);

        ((BaseActivity)context2).setAnalyticsScreen(context2.getString(R.string.page_carpark));
        ((MainActivity)context2).setToolbarTitle(context2.getString(R.string.page_title_carpark));
        setHasOptionsMenu(false);

        mainLayout = (RelativeLayout)rootView.findViewById(R.id.get_layout);
        parkingLotsPanel = (LinearLayout)rootView.findViewById(R.id.panel_parking_lots);
        mallSelectorPanel = (LinearLayout)rootView.findViewById(R.id.mall_selector_panel);
        spotsPanel = (LinearLayout)rootView.findViewById(R.id.sc_spots);
        scrollView = (ScrollView)rootView.findViewById(R.id.scrollview);
        ScrollView scrollView2 = (ScrollView)rootView.findViewById(R.id.scroll_view);

        otherMallsPanel = (LinearLayout)rootView.findViewById(R.id.panel_lots_other_malls);

        totalLotsText = (TextView)rootView.findViewById(R.id.txt_total_lots);

        ImageView imageView = (ImageView)rootView.findViewById(R.id.image_layout);
        lotsAvailableText = (TextView)rootView.findViewById(R.id.txt_lots_available);

        errorText = (TextView)rootView.findViewById(R.id.txt_error);
        errorPanel = (RelativeLayout)rootView.findViewById(R.id.panel_error);
        loadingPanel = (LinearLayout)rootView.findViewById(R.id.panel_loading);
        dataPanel = (LinearLayout)rootView.findViewById(R.id.panel_data);

        // Parking lots
        pagerAdapter = new CarParkPagerAdapter(getChildFragmentManager(), createParkingLots(), context2);

        // Pages come from createParkingLots, so page 0 shows weekday rates and page 1 weekend
        // rates.
        pager = (WrapContentHeightViewPager) rootView.findViewById(R.id.pager);
        pager.setAdapter(pagerAdapter);

        pager.addOnPageChangeListener(new CarParkPageChangeListener(this));

        Bundle args = getArguments();
        // The starting tab comes from the "active_tab_index" argument, and is 0 (weekday rates)
        // when there are no arguments or no such key.
        int activeTab = (args != null) ? args.getInt("active_tab_index", 0) : 0;

        pager.setCurrentItem(activeTab);

        slidingTabs = (SlidingTabLayout) rootView.findViewById(R.id.sliding_tabs);

        slidingTabs.setTabViewIds(R.layout.tab_indicator, android.R.id.text1);
        slidingTabs.setSelectedIndicatorColors(getResources().getColor(R.color.white));
        slidingTabs.setDistributeEvenly(true);

        // Assign the ViewPager to the SlidingTabLayout. The SlidingTabLayout will manage the contents of the bar depending on the ViewPager
        // contents and current position in the ViewPager
        slidingTabs.setViewPager(pager);

        // initialize swipe refresh layout that will provide "pull to refresh" function
        swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_layout);
        // setSelectedMall checks isRefreshing, so a request started by a pull shows only the swipe
        // spinner and not the progress dialog too.
        swipeRefresh.setOnRefreshListener(new PullRefreshListener(this));

        rootView.setOnTouchListener(new TouchScrollListener(this));

        mallNameText = (TextView)rootView.findViewById(R.id.txt_mall);
        LinearLayout mallSelectorButton = (LinearLayout)rootView.findViewById(R.id.panel_mall_selector);
        mallSelectorButton.setOnClickListener(new ParkingClickListener(this));

        // load list of malls
        if (isAdded()) {
            // The request is only sent while the fragment belongs to an activity; until a response
            // arrives, only the loading panel is visible.
            loadingPanel.setVisibility(View.VISIBLE);
            dataPanel.setVisibility(View.GONE);
            errorPanel.setVisibility(View.GONE);
            // The mall list request gets SdkUtil's retry policy and the key
            // "CarParkAvailabilityRequest", which MallListCallback keeps for its retry and for
            // storing the result.
            c.s.a.a.e.k_2 request = new CarParkAvailabilityRequest(context2);
            request.i = SdkUtil.createRetryPolicy();
            ((BaseActivity) context2).getSpiceManager().a(request, "CarParkAvailabilityRequest", -1L, new MallListCallback("CarParkAvailabilityRequest", false));
        }

        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(this));

        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        refreshTimer.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The Handler is made here, on the thread running onResume, and handed to the timer task
        // together with a ConnectionCheckTask for this fragment.
        final Handler h = new Handler();
        final ConnectionCheckTask r = new ConnectionCheckTask(this);
        // Cancelling any earlier timer first means repeated resumes never leave two timers
        // running.
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }
        refreshTimer = new Timer();
        // The first run comes initialDelay ms after resume; with fixed-delay scheduling each later
        // run waits refreshPeriod after the previous run actually started, so with the defaults
        // every two minutes.
        refreshTimer.schedule(new PostTimerTask2(this, h, r), initialDelay, refreshPeriod);
    }

    /**
     * The inner callbacks reach the fragment's views through static accessors like this one,
     * getSwipeRefresh and getPagerAdapter.
     */
    public static View getRootView(CarParkFragment fragment) {
        return fragment.rootView;
    }

    public static void loadingChanged(CarParkFragment fragment, boolean loadingState) {
        fragment.onLoadingChanged(loadingState);
    }

    /**
     * Routes a loaded mall list to selectDefaultMall; MallListCallback only calls it with a
     * non-empty list.
     */
    public static void applyMallList(CarParkFragment fragment, List list) {
        fragment.selectDefaultMall(list);
    }

    public final void onLoadingChanged(boolean loadingState) {
    }

    // creates the parking lots with empty details
    public final ParkingLot[] createParkingLots() {
        // Slot 0 holds weekday rates and slot 1 weekend rates; CarParkCallback writes details by
        // these same indexes, so reordering here would swap the pages' data.
        ParkingLot[] parkingLots = new ParkingLot[2];
        parkingLots[0] = new ParkingLot(getString(R.string.carpark_weekday_rates), "");
        parkingLots[1] = new ParkingLot(getString(R.string.carpark_weekend_rates), "");

        return parkingLots;
    }

    /**
     * Handles the mall list response. A first null or empty result reissues the call with a new
     * callback marked retried and returns, so at most two responses are handled; a second empty
     * result falls through to the no-malls error.
     */
    private class MallListCallback implements c.s.a.a.e.b.c_2<Mall[]> {

        /**
         * Key shared by the original request, the retry and the stored result.
         */
        public String requestKey;
        public boolean retried;

        public MallListCallback(String requestKey, boolean retried) {
            this.requestKey = requestKey;
            this.retried = retried;
        }

        @Override
        public void a(Mall[] result) {
            if (result == null || result.length <= 0) {
                if (!retried) {
                    // fall back to the cached result
                    ((BaseActivity)contextOf(CarParkFragment.this)).getSpiceManager().a(Mall[].class, requestKey, 0L, new MallListCallback(requestKey, true));
                    return;
                }
            } else {
                // showLoadingState hides the loading and error panels and reveals the data panel
                // before the mall is selected.
                showLoadingState(CarParkFragment.this);
                // cache the result under the request key
                ((BaseActivity)contextOf(CarParkFragment.this)).getSpiceManager().a(requestKey, result);
            }

            if (result != null && result.length > 0) {
                // Arrays.asList wraps the array without copying, so the list stored app-wide is
                // backed by the response array and cannot change size.
                List<Mall> malls = Arrays.asList(result);
                // Selecting the default mall here sends the first availability request.
                applyMallList(CarParkFragment.this, malls);

                // store malls to app-wide variable
                ((DataController) contextOf(CarParkFragment.this).getApplicationContext()).malls = malls;
                malls = ((DataController) contextOf(CarParkFragment.this).getApplicationContext()).malls;
            } else {
                // Reached for a null or empty result only on the retry, since a first empty result
                // returns above.
                showErrorMessage(CarParkFragment.this, contextOf(CarParkFragment.this).getString(R.string.msg_no_malls_found));
            }
        }

        @Override
        public void a(c.s.a.a.c.a.d_2 error) {
            // The request error becomes a ServerError, and its message is shown in the error panel
            // in place of the data.
            ServerError serverError = SdkUtil.buildServerError(contextOf(CarParkFragment.this), error);
            showErrorMessage(CarParkFragment.this, serverError.getErrorMsg());
        }
    }

    /**
     * Picks the mall to show after the list loads: the remembered mall if its id appears in the
     * list, otherwise the first entry. A null list does nothing; a non-null list must hold at
     * least one mall.
     */
    public final void selectDefaultMall(List<Mall> result) {
        if (result != null) {
            // reset selected state of mall objects before selecting the default one
            for (int i = 0; i < result.size(); i++) {
                // Clearing every flag first leaves at most one mall in this list selected, the one
                // setSelectedMall marks.
                result.get(i).setSelected(false);
            }

            // first check for a previously selected mall
            Mall mall = AppUtils.getSelectedMall(context2);
            if (mall != null) {
                for (Mall mall2 : result) {
                    if (mall2.getId() == mall.getId()) {
                        setSelectedMall(mall2);
                        return;
                    }
                }
            }

            // otherwise select the first mall
            setSelectedMall(result.get(0));
        }
    }

    // initiate change of mall
    public static void applySelectedMall(CarParkFragment fragment, Mall mall) {
        fragment.setSelectedMall(mall);
    }

    /**
     * Clears the selected flag on every mall in the app-wide list, then selects the first mall
     * with exactly this name; when no name matches, every mall stays unselected and no request is
     * sent.
     */
    public void selectMallByName(String mallName) {
        // need to clear all the mall selection first
        List<Mall> malls = ((DataController)context2.getApplicationContext()).malls;
        for (int i = 0; i < malls.size(); i++) {
            malls.get(i).setSelected(false);
        }

        Mall selectedMall = findMallByName(mallName);
        if (selectedMall != null) {
            // The page scrolls back to the top before the new mall's data is requested.
            scrollView.smoothScrollTo(0, 0);
            setSelectedMall(selectedMall);
        }
    }

    /**
     * Linear search of the app-wide list for the first mall whose name equals mallName exactly,
     * case included; returns null when none match. The list is set by MallListCallback, so it must
     * have run first.
     */
    public Mall findMallByName(String mallName) {
        List<Mall> malls = ((DataController)context2.getApplicationContext()).malls;
        Mall result = null;
        for (int i = 0; i < malls.size(); i++) {
            if (malls.get(i).getName().contentEquals(mallName)) {
                result = malls.get(i);
                break;
            }
        }
        return result;
    }

    /**
     * Handles the availability response for the selected mall. Success fills the rate pages,
     * related malls, lot count and mall name; failure shows the generic error. Each path stops the
     * pull-to-refresh spinner and dismisses the progress dialog.
     */
    private class CarParkCallback implements k.d_2<CarParkMall> {

        public CarParkCallback() {
        }

        @Override
        public void a(k.b_2<CarParkMall> call, k.u<CarParkMall> response) {
            // If the fragment was detached while the call was in flight, nothing is updated.
            if (isAdded()) {
                getSwipeRefresh(CarParkFragment.this).setRefreshing(false);

                // A null response.a skips the update and shows the generic error instead.
                if (response.a != null) {
                    CarParkMall parkingLots = (CarParkMall) response.a;

                    if (parkingLots != null) {
                        // mall parking lots
                        ParkingLot[] parkingLot = getParkingLots(CarParkFragment.this);
                        parkingLot[0].setDetails(parkingLots.getWeekdayInfo());
                        parkingLot[1].setDetails(parkingLots.getWeekendInfo());

                        // The adapter's array is swapped and notifyDataSetChanged redraws the
                        // pages with the new details.
                        getPagerAdapter(CarParkFragment.this).parkingLots = parkingLot;
                        getPagerAdapter(CarParkFragment.this).notifyDataSetChanged();

                        getSwipeRefresh(CarParkFragment.this).setRefreshing(false);

                        // related carpark lots
                        updateOtherMalls(CarParkFragment.this, parkingLots.getRelatedLots(), Integer.parseInt(parkingLots.getLotsAvailable()));

                        // The lot count string is shown as received, while updateOtherMalls got it
                        // parsed to an int; "7" becomes 7 and opens the related-malls list.
                        getTotalLotsText(CarParkFragment.this).setText(parkingLots.getLotsAvailable());
                        getMallNameText(CarParkFragment.this).setText(parkingLots.getMallFullName());
                    }
                } else {
                    showErrorMessage(CarParkFragment.this, contextOf(CarParkFragment.this).getString(R.string.msg_error_generic));
                }

                ((BaseActivity)contextOf(CarParkFragment.this)).dismissProgressDialog();
            }
        }

        /**
         * A failed call dismisses the dialog, shows the generic error panel and stops the spinner.
         */
        @Override
        public void a(k.b_2<CarParkMall> call, Throwable t) {
            ((BaseActivity)contextOf(CarParkFragment.this)).dismissProgressDialog();
            showErrorMessage(CarParkFragment.this, contextOf(CarParkFragment.this).getString(R.string.msg_error_generic));
            getSwipeRefresh(CarParkFragment.this).setRefreshing(false);
        }
    }

    public static CarParkPagerAdapter getPagerAdapter(CarParkFragment fragment) {
        return fragment.pagerAdapter;
    }

    /**
     * Returns a new array on every call, not the adapter's current one.
     */
    public static ParkingLot[] getParkingLots(CarParkFragment fragment) {
        return fragment.createParkingLots();
    }

    public static LinearLayout getParkingLotsPanel(CarParkFragment fragment) {
        return fragment.parkingLotsPanel;
    }

    /**
     * Marks mall as selected and requests its availability. The previous mall loses its flag only
     * when its full name is non-blank and differs from mall's, so reselecting a mall with the same
     * full name keeps the flag set. The request is only sent while the fragment is added.
     */
    public final void setSelectedMall(Mall mall) {

        if (selectedMall != null) {
            if (!AppUtils.isBlank(selectedMall.getFullName())) {
                if (!selectedMall.getFullName().contentEquals(mall.getFullName())) {
                    selectedMall.setSelected(false);
                }
            }
        }
        selectedMall = mall;
        mall.setSelected(true);

        mall.getMallKey();
        String id = mall.getMallKey();
        if (isAdded()) {
            // CarParkCallback dismisses the progress dialog whether or not it was shown here.
            if (!swipeRefresh.isRefreshing()) {
                // start the progress bar
                ((BaseActivity)context2).showProgressDialog(getString(R.string.title_loading_parking_lot_info));
            }

            // request car parking information from server
            HttpHeaders headers = new HttpHeaders();
            // The mall key names the mall in the request, and each call gets its own
            // CarParkCallback.
            CarParkApi.service
                    .create(CarParkApi.class)
                    .getCarParkAvailability(id, "YOUR_API_KEY")
                    .enqueue(new CarParkCallback());
        }
    }

    public static ScrollView getScrollView(CarParkFragment fragment) {
        return fragment.scrollView;
    }

    public static TextView getTotalLotsText(CarParkFragment fragment) {
        return fragment.totalLotsText;
    }

    public static TextView getMallNameText(CarParkFragment fragment) {
        return fragment.mallNameText;
    }

    public static SwipeRefreshLayout getSwipeRefresh(CarParkFragment fragment) {
        return fragment.swipeRefresh;
    }

    public static ViewPager getPager(CarParkFragment fragment) {
        return fragment.pager;
    }

    public static Mall getSelectedMall(CarParkFragment fragment) {
        return fragment.selectedMall;
    }

    /**
     * Returns the attached activity, which is null before onAttach runs.
     */
    public static Context contextOf(CarParkFragment fragment) {
        return fragment.context2;
    }

    /**
     * Shows or hides the related-malls list. The list appears only when fewer than 10 lots are
     * free: 7 shows it, while 10 or 25 hides it. Related lots arrive as one string split on "|",
     * so "Mall A|Mall B" gives two rows. Each hidden case sets a black spots background and the
     * stored lotsPanelHeight.
     */
    public static void updateOtherMalls(CarParkFragment fragment, String mallText, int lotsAvailable) {
        if (lotsAvailable < 10) {
            fragment.otherMallsPanel.setVisibility(View.VISIBLE);
            fragment.spotsPanel.setBackgroundColor(fragment.getResources().getColor(R.color.white));

            NonScrollListView mainListView = (NonScrollListView) fragment.rootView.findViewById(R.id.list_view);

            List<CarParkItem> listItems = new ArrayList<CarParkItem>();
            String[] relatedLots;

            // Pattern.quote makes "|" match literally; unquoted, "|" is an empty regex alternation
            // and would split between every character.
            relatedLots = mallText.split(Pattern.quote("|"));

            // An empty string splits into one blank element, which counts as no related malls and
            // takes the hidden branch below.
            if (relatedLots.length != 1 || !AppUtils.isBlank(relatedLots[0])) {
                CarParkItem item;
                // iterate list and create carpark item
                for (int i = 0; i < relatedLots.length; i++) {
                    item = new CarParkItem();
                    item.setPageTitle(relatedLots[i]);
                    // Every row gets mall id 1 whichever mall it names.
                    item.setMallId(1);

                    // The mall is found by exact name, and its image comes from mallsById by that
                    // mall's id; a name with no match gets an empty image and resource 0.
                    Mall mall = fragment.findMallByName(relatedLots[i]);
                    Map<Integer, Mall> mapMall = ((DataController)fragment.context2.getApplicationContext()).mallsById;

                    if (mall != null) {
                        // A missing mallsById entry or key name throws NullPointerException, and
                        // the placeholder image is used instead. For example, key name "east-wing"
                        // gives "img_mall_eastwing".
                        try {
                            String imageKey = "img_mall_"
                                    + ((DataController)fragment.context2.getApplicationContext()).mallsById.get(mall.getId()).getKeyName().replace("-", "");
                            int imageResourceId = a.b.k.a.D.b(fragment.context2, imageKey);
                            item.setProfileImage(((DataController)fragment.context2.getApplicationContext()).mallsById.get(mall.getId()).getImageURL());
                            item.setImageResources(imageResourceId);

                        } catch (NullPointerException n) {
                            item.setImageResources(a.b.k.a.D.b(fragment.context2, "img_placeholder_small"));
                        }
                    } else {
                        item.setProfileImage("");
                        item.setImageResources(0);
                    }

                    listItems.add(item);
                }
            } else {
                listItems = null;
            }

            // set up list view height

            if (listItems != null) {
                // The adapter also receives the fragment, and notifyDataSetChanged refreshes the
                // list with the new rows.
                ItemAdapter adapter = new ItemAdapter(fragment.context2, listItems, fragment);
                mainListView.setAdapter(adapter);
                adapter.notifyDataSetChanged();

                // Of the two heights written, the last, mainLayout's measured height, is the one
                // applied to the panel.
                ViewGroup.LayoutParams params = fragment.parkingLotsPanel.getLayoutParams();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                int lotsPanelMinHeight = fragment.lotsPanelHeight;
                params.height = lotsPanelMinHeight;
                params.height = fragment.mainLayout.getMeasuredHeight();
                fragment.parkingLotsPanel.setLayoutParams(params);

                // h1 and h2 are measured heights from the last layout pass, and are 0 for a view
                // not yet measured. h3 and h4 are layout-param heights, which are -1 or -2 when
                // the layout uses match_parent or wrap_content.
                int h1 = fragment.totalLotsText.getMeasuredHeight();
                int h2 = fragment.lotsAvailableText.getMeasuredHeight();
                int h3 = fragment.mallSelectorPanel.getLayoutParams().height;
                int h4 = fragment.slidingTabs.getLayoutParams().height;

                // LayoutHeightListener takes the heights in the order selector, total lots, lots
                // available, tabs, and runs on a later layout pass of the pager.
                fragment.pager.getViewTreeObserver()
                        .addOnGlobalLayoutListener(new LayoutHeightListener(fragment, h3, h1, h2, h4));
            } else {
                // no related malls
                fragment.otherMallsPanel.setVisibility(View.GONE);
                // Hiding restores the black spots background and lotsPanelHeight, undoing the
                // white background and mainLayout height used while the list shows.
                fragment.spotsPanel.setBackgroundColor(fragment.getResources().getColor(R.color.black));

                ViewGroup.LayoutParams params = fragment.parkingLotsPanel.getLayoutParams();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                int lotsPanelMinHeight = fragment.lotsPanelHeight;
                params.height = lotsPanelMinHeight;
                fragment.parkingLotsPanel.setLayoutParams(params);
            }
        } else {
            // Ten or more free lots give the same hidden layout as an empty related-malls string.
            fragment.otherMallsPanel.setVisibility(View.GONE);
            fragment.spotsPanel.setBackgroundColor(fragment.getResources().getColor(R.color.black));

            ViewGroup.LayoutParams params = fragment.parkingLotsPanel.getLayoutParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            int lotsPanelMinHeight = fragment.lotsPanelHeight;
            params.height = lotsPanelMinHeight;
            fragment.parkingLotsPanel.setLayoutParams(params);
        }
    }

    /**
     * Hides the loading and error panels and shows the data panel; called when a non-empty mall
     * list arrives.
     */
    public static void showLoadingState(CarParkFragment fragment) {
        fragment.loadingPanel.setVisibility(View.GONE);
        fragment.dataPanel.setVisibility(View.VISIBLE);
        fragment.errorPanel.setVisibility(View.GONE);
    }

    /**
     * Shows only the error panel, holding message; used for an empty mall list, a request error
     * and a failed or empty availability response.
     */
    public static void showErrorMessage(CarParkFragment fragment, String message) {
        fragment.loadingPanel.setVisibility(View.GONE);
        fragment.dataPanel.setVisibility(View.GONE);
        fragment.errorPanel.setVisibility(View.VISIBLE);
        fragment.errorText.setText(message);
    }

    /**
     * While disabled, a swipe gesture does not start a refresh, so PullRefreshListener is not
     * called.
     */
    public static void setRefreshEnabled(CarParkFragment fragment, boolean enabled2) {
        fragment.swipeRefresh.setEnabled(enabled2);
    }

    @Override
    public void loadData() {

    }
}
