/*
 * Drives the home screen: it binds the layout's views, shows a greeting, points and reward
 * progress for a logged-in profile or sign-in buttons for a guest, and fills a widget grid, an
 * advert pager and an eDeals pager. Banners and eDeals come from lists cached on the application
 * object; with no cached banners a request is sent and its callback reloads the adverts. Two
 * Timers drive pager auto-scroll, are restarted or cancelled by the static helpers, and are
 * cancelled in onDestroy. The host is cast to both BaseActivity and MainActivity, so it must be
 * both.
 */
package app.screens;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braravia.asiamalls.DataController;
import com.braravia.asiamalls.activity.MainActivity;
import com.braravia.asiamalls.model.Banner;
import com.braravia.asiamalls.model.EdealsItem;
import com.braravia.asiamalls.model.Mall;
import com.braravia.asiamalls.model.Profile;
import com.braravia.asiamalls.model.Widget;
import com.braravia.asiamalls.widget.CirclePageIndicator;

import app.api.request.BannerRequest;
import app.callbacks2.BaseActivity;
import app.tracking.SdkUtil;
import app.ui.adapters.BannerPagerAdapter;
import app.ui.adapters.EdealsPagerAdapter;
import app.ui.adapters.WidgetAdapter;
import app.util.AppUtils;
import a.b.k.a.D;
import c.s.a.a.c.a.d_2;
import c.s.a.a.e.b.c_2;
import c.s.a.a.e.k_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import sg.com.asiamalls.android.R;

public class HomeFragment extends BaseFragment {
    /**
     * These views are looked up in onCreateView only while the fragment is added; later methods
     * such as loadData and loadAdverts expect them to be set.
     */
    public GridView widgetGrid;
    public ViewPager advertPager;
    public CirclePageIndicator advertIndicator;
    public BannerPagerAdapter advertAdapter;
    public EdealsPagerAdapter edealsAdapter;
    public RelativeLayout authenticatedView;
    public LinearLayout unauthenticatedView;
    public RelativeLayout scanReceiptButton;
    public FrameLayout bannerPanel;
    public ImageView defaultImage;

    public WidgetAdapter widgetAdapter;
    public TextView messageText;
    public TextView totalPointsText;
    public TextView remainingPointsText;
    public TextView remainingPointsDescText;
    public TextView greetingText;
    /**
     * Host activity stored in onAttach; it is null before attachment, which loadAdverts and
     * updateRewardProgress check for.
     */
    public Context hostContext;
    /**
     * Timer behind advert auto-scroll; replaced by startAdvertAutoScroll and cancelled by
     * setRefreshEnabled(false) and onDestroy.
     */
    public Timer advertTimer;
    /**
     * Timer behind eDeals auto-scroll; replaced by startEdealsAutoScroll and cancelled by
     * setEdealsRefreshEnabled(false) and onDestroy.
     */
    public Timer edealsTimer;

    public SwipeRefreshLayout refreshLayout;
    public LinearLayout edealsBannerArea;
    public ViewPager edealsPager;
    public CirclePageIndicator edealsIndicator;
    public ImageView transitionImage;

    public static String TITLE = "Home";

    /**
     * Builds the home view in a fixed order: the view lookups and loadData come before loadWidgets
     * and loadAdverts, which read the grid and pager fields those lookups assign.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = inflater.inflate(R.layout.home_fragment, container, false);

        ((BaseActivity) hostContext).setAnalyticsScreen(hostContext.getString(R.string.page_home));

        // A stored mall that is no longer available is removed from the MALL preferences, so the
        // toolbar falls back to All Malls; apply() writes the change asynchronously.
        Mall selectedMall = AppUtils.getSelectedMall(hostContext);
        if (selectedMall != null && !selectedMall.isAvailable()) {
            SharedPreferences mallPref = hostContext.getSharedPreferences("MALL", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = mallPref.edit();
            editor.remove("MALL_SELECTED");
            editor.apply();
            selectedMall = null;
        }
        ((MainActivity) hostContext).setToolbarTitle(selectedMall != null ? selectedMall.getFullName() : "All Malls");
        ((MainActivity) hostContext).invalidateOptionsMenu();

        setHasOptionsMenu(true);

        // Each block is guarded by isAdded() because getResources() and the child fragment manager
        // throw IllegalStateException on a detached fragment; when it is false the view is
        // returned with its fields unbound.
        if (isAdded()) {
            Button loginButton = (Button) view.findViewById(R.id.btn_signin);
            Button signupButton = (Button) view.findViewById(R.id.btn_signup);

            loginButton.setOnClickListener(new LoginClickListener(this));

            signupButton.setOnClickListener(new HomeSignupClickListener(this));

            totalPointsText = (TextView) view.findViewById(R.id.txt_total_points_earned);
            remainingPointsText = (TextView) view.findViewById(R.id.txt_remainings_points_to_next_reward);
            remainingPointsDescText = (TextView) view.findViewById(R.id.txt_remainings_points_to_next_reward_desc);
            greetingText = (TextView) view.findViewById(R.id.txt_home_greetings);
            messageText = (TextView) view.findViewById(R.id.msg_home_text);
            widgetGrid = (GridView) view.findViewById(R.id.gridview_widget_selected);

            advertPager = (ViewPager) view.findViewById(R.id.home_advert_view_pager);
            advertIndicator = (CirclePageIndicator) view.findViewById(R.id.indicator);

            authenticatedView = (RelativeLayout) view.findViewById(R.id.user_authenticated_view);
            unauthenticatedView = (LinearLayout) view.findViewById(R.id.user_unauthenticated_view);
            scanReceiptButton = (RelativeLayout) view.findViewById(R.id.btn_scan_receipt);

            bannerPanel = (FrameLayout) view.findViewById(R.id.banner_panel);
            defaultImage = (ImageView) view.findViewById(R.id.default_img);
            defaultImage.setImageResource(R.mipmap.img_placeholder_big);

            refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);

            edealsBannerArea = (LinearLayout) view.findViewById(R.id.edeals_banner_area);
            edealsPager = (ViewPager) view.findViewById(R.id.edeals_view_pager);
            edealsIndicator = (CirclePageIndicator) view.findViewById(R.id.edeals_indicator);
            transitionImage = (ImageView) view.findViewById(R.id.transition_img);

            edealsIndicator.setFillColor(getResources().getColor(R.color.edeals_banner_view_pager_circle_filled_color));
            edealsIndicator.setPageColor(getResources().getColor(R.color.edeals_banner_view_pager_circle_unfilled_color));

            transitionImage.setOnClickListener(new ConsentClickListener(this));

            refreshLayout.setOnRefreshListener(new TransactionsRefreshListener(this));

            // Runs last in this block because it writes to the text views and layouts found just
            // above.
            loadData();
        }

        if (isAdded()) {
            loadWidgets();
            loadAdverts();
        }

        if (isAdded()) {
            // Banners are cached on the application object; a request goes out only when that list
            // is null or empty, so a cached list is reused when the fragment is recreated.
            // BannerLoadCallback stores the result and reloads the adverts.
            List<Banner> banners = ((DataController) hostContext.getApplicationContext()).banners;
            if (banners == null || banners.size() == 0) {
                // load banners
                k_2 bannerRequest = new BannerRequest(hostContext);
                bannerRequest.i = SdkUtil.createRetryPolicy();
                ((BaseActivity) hostContext).getSpiceManager().a(bannerRequest, null, -1L, new BannerLoadCallback());
            }
        }

        ((MainActivity) hostContext).refreshMallAndVouchers();

        return view;
    }

    /**
     * Refreshes on every return to the screen: message text and reward progress, a mall listing
     * load behind a progress dialog for logged-in users, a new SplashDelayThread, and the
     * transition checks unless the app is flagged as in background.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (AppUtils.hasProfile(hostContext)) {
            AppUtils.getSelectedMall(hostContext);
            messageText.setText(getString(R.string.home_greetings_body_authenticated));
        } else {
            messageText.setText(getString(R.string.msg_home));
        }

        updateRewardProgress();

        // Guests never see the eDeals area; for logged-in users its visibility is left to
        // setupEdealsBanner, which decides from the cached eDeals list.
        if (AppUtils.hasProfile(hostContext)) {
            ((MainActivity) hostContext).showProgressDialog(getString(R.string.msg_loading_data));
            ((BaseActivity) hostContext).loadMallListing(new ConfirmDismissListener(this));
        } else {
            edealsBannerArea.setVisibility(View.GONE);
        }

        ((MainActivity) hostContext).refreshMallAndVouchers();

        new SplashDelayThread(this).start();

        // Transition checks are skipped while the application's inBackground flag is set.
        if (!((DataController) hostContext.getApplicationContext()).inBackground) {
            Log.d("testinggg", "checkTransitionBlackoutDate");
            String transitionBlackoutDate = AppUtils.getTransitionBlackoutDate(hostContext);
            // With a stored blackout date, a D.a result of zero or more sets the transition phase
            // to 2 and asks the activity for its delayed check; a negative result, or no stored
            // date, falls through to the consent popup check.
            if (!AppUtils.isBlank(transitionBlackoutDate)) {
                Date now = Calendar.getInstance().getTime();
                String nowStr = D.a(now);
                long daysDiff = D.a(nowStr, transitionBlackoutDate);
                if (daysDiff >= 0) {
                    AppUtils.setTransitionPhase(hostContext, 2);
                    ((MainActivity) hostContext).runDelayedCheck();
                } else {
                    showTransitionPopupIfNeeded();
                }
            } else {
                showTransitionPopupIfNeeded();
            }
        }
    }

    /**
     * Schedules a consent popup 300 ms later on the main looper, only for a logged-in profile that
     * has not clicked consent. With no stored popup time OpenConsentRunnable is posted; with a
     * stored time OpenConsentTask is posted only when D.a on now and that time returns 300 or
     * more, otherwise nothing is shown.
     */
    public void showTransitionPopupIfNeeded() {
        SharedPreferences prefs = hostContext.getSharedPreferences("ASIA_MALLS", Context.MODE_PRIVATE);
        boolean consentClicked = false;
        // A missing key and a stored false both leave consentClicked false.
        if (prefs.contains("TRANSITION_CONSENT_CLICKED")) {
            consentClicked = prefs.getBoolean("TRANSITION_CONSENT_CLICKED", false);
        }
        if (!consentClicked) {
            if (AppUtils.hasProfile(hostContext)) {
                String lastPopupDateTime = "";
                SharedPreferences popupPrefs = hostContext.getSharedPreferences("ASIA_MALLS", Context.MODE_PRIVATE);
                boolean contains = popupPrefs.contains("TRANSITION_POPUP_DATETIME");
                if (contains) {
                    lastPopupDateTime = popupPrefs.getString("TRANSITION_POPUP_DATETIME", "");
                }
                Date now = Calendar.getInstance().getTime();
                String nowStr = D.a(now);
                if (!AppUtils.isBlank(lastPopupDateTime)) {
                    long diff = D.a(nowStr, lastPopupDateTime);
                    if (diff >= 300L) {
                        new Handler(Looper.getMainLooper()).postDelayed(new OpenConsentTask(this), 300);
                    }
                } else {
                    new Handler(Looper.getMainLooper()).postDelayed(new OpenConsentRunnable(this), 300);
                }
            }
        }
    }

    /**
     * Makes the root view focusable in touch mode and gives it focus, then registers a global
     * layout listener on the widget grid; widgetGrid must already be set by onCreateView, which
     * only happens when the fragment was added.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();

        widgetGrid.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutSizeListener(this));
    }

    /**
     * Shows a personal greeting and formatted points balance when AppUtils has a profile, or the
     * guest greeting otherwise, then updates reward progress and swaps the authenticated and
     * unauthenticated panels.
     */
    @Override
    public void loadData() {
        Profile profile = AppUtils.getProfile(hostContext);
        boolean loggedIn = profile != null; // profile is null if user not login

        if (loggedIn) {
            // welcome back, XXX XXX
            greetingText.setText(String.format(hostContext.getString(R.string.msg_home_greetings_login_user2), profile.getFirstName()));
            String ptsToUseStr = String.valueOf(profile.getPointsBalance());
            ptsToUseStr = AppUtils.formatInteger(ptsToUseStr);
            totalPointsText.setText(ptsToUseStr);
        } else {
            // hello, XXX XXX
            greetingText.setText(hostContext.getString(R.string.msg_home_greetings_guest));
        }

        // An IllegalStateException from the progress update is only printed, so the panels and
        // listeners below are still set.
        try {
            updateRewardProgress();
        } catch (IllegalStateException ex) {
            ex.printStackTrace();
        }

        authenticatedView.setVisibility(loggedIn ? View.VISIBLE : View.GONE);
        unauthenticatedView.setVisibility(!loggedIn ? View.VISIBLE : View.GONE);

        // setOnClickListener replaces any listener from an earlier call.
        authenticatedView.setOnClickListener(new HomePointsClickListener(this));

        // loggedIn is captured now; the listener keeps that value until loadData runs again.
        scanReceiptButton.setOnClickListener(new ScanReceiptClickListener(this, loggedIn));
    }

    /**
     * Picks at most eight banners for the advert pager and shows it, or the placeholder image when
     * none remain. Without saved interests the first eight are taken in order; with interests,
     * banners are kept in list order when one of their happening or blog interest ids is found in
     * the user's interest id string.
     */
    public void loadAdverts() {
        // Without a host there is no context for preferences or resources, so nothing is built.
        if (hostContext == null) {
            return;
        }
        List<Banner> spicebannerList = Banner.getMallSpecificBannerList(hostContext);
        List<Banner> bannerList = spicebannerList;
        // A null or empty source list is handed to the adapter unchanged and leads to the
        // placeholder branch below.
        if (spicebannerList != null && spicebannerList.size() > 0) {
            List<Banner> interestbannerList = new ArrayList<Banner>();

            if (AppUtils.getShoppingInterests(hostContext).size() == 0) {
                // no interests chosen: take the first banners
                for (int i = 0; i < spicebannerList.size(); i++) {
                    // i <= 7 admits indices 0 to 7, so at most eight banners; a list of 12 yields
                    // its first 8.
                    if (i <= 7) {
                        interestbannerList.add(spicebannerList.get(i));
                    } else {
                        break;
                    }
                }
            } else {
                // keep only banners matching one of the user's interests
                String userInterests = AppUtils.getShoppingInterestIds(hostContext);
                for (int i = 0; i < spicebannerList.size(); i++) {
                    // The cap is checked before each banner: once eight are collected (size 8 > 7)
                    // the loop stops, so this branch also yields at most eight.
                    if (interestbannerList.size() > 7) {
                        break;
                    }

                    Banner banner = spicebannerList.get(i);
                    // A banner with a happening is judged only by the happening's interests even
                    // if it also has a blog; banners with neither are dropped.
                    if (banner.getHappening() != null) {
                        for (int ii = 0; ii < banner.getHappening().getInterests().length; ii++) {
                            String happeningInterestId = String.valueOf(banner.getHappening().getInterests()[ii].getId());

                            // Matching is a String.contains test on the id string from
                            // getShoppingInterestIds; breaking after the first hit adds each
                            // banner once.
                            if (userInterests.contains(happeningInterestId)) {
                                interestbannerList.add(banner);
                                break;
                            }
                        }
                    } else if (banner.getBlog() != null) {
                        for (int j = 0; j < banner.getBlog().getInterests().length; j++) {
                            String blogInterestId = String.valueOf(banner.getBlog().getInterests()[j].getId());

                            if (userInterests.contains(blogInterestId)) {
                                interestbannerList.add(banner);
                                break;
                            }
                        }
                    }
                }
            }

            bannerList = interestbannerList;
        }
        // An IllegalStateException here, such as from getChildFragmentManager on a detached
        // fragment, is printed and the pager and placeholder keep their previous state.
        try {
            advertAdapter = new BannerPagerAdapter(getChildFragmentManager(), bannerList);
            advertPager.setAdapter(advertAdapter);
            // Keeps up to ten pages on each side of the current one alive.
            advertPager.setOffscreenPageLimit(10);
            advertPager.addOnPageChangeListener(new PagerScrollStateListener(this));
            advertAdapter.notifyDataSetChanged();
            advertIndicator.setViewPager(advertPager);
            // Restarting auto-scroll cancels any earlier advert timer first, so repeated loads do
            // not stack timers.
            startAdvertAutoScroll(advertPager);
            advertAdapter.notifyDataSetChanged();

            if (bannerList != null && bannerList.size() > 0) {
                defaultImage.setVisibility(View.GONE);
                bannerPanel.setVisibility(View.VISIBLE);
            } else {
                defaultImage.setVisibility(View.VISIBLE);
                bannerPanel.setVisibility(View.GONE);
            }
        } catch (IllegalStateException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Writes the amount still needed into remainingPointsText as a bold gold "$amount" followed by
     * a resource string, and clears the description view. Member type and renewal amount choose
     * the case: gold with a non-zero renewal amount shows it with the renewal text, gold with zero
     * renewal shows the upgrade amount with the maintain text, any other type shows the upgrade
     * amount with the gold membership text. Without a profile or with a blank member type nothing
     * changes.
     */
    public void updateRewardProgress() {
        if (hostContext == null)
            return;
        Profile profile = AppUtils.getProfile(hostContext);

        if (profile != null && !AppUtils.isBlank(profile.getMemberType())) {
            // Lower-casing first makes Gold, GOLD and gold all take the gold branch.
            if (profile.getMemberType().toLowerCase().contentEquals("gold")) {
                if (profile.getRenewalAmtRequired() != 0) {
                    // Remaining amount for renewal
                    String remainingAmount = AppUtils.formatInteger(String.valueOf(profile.getRenewalAmtRequired()));

                    SpannableStringBuilder shippedBestSet = new SpannableStringBuilder("$" + remainingAmount);

                    // Span to set text color to gold
                    final ForegroundColorSpan spanColor = new ForegroundColorSpan(hostContext.getResources().getColor(R.color.gold));

                    // Span to make text bold
                    final StyleSpan spanBold = new StyleSpan(android.graphics.Typeface.BOLD);

                    // Color the dollar amount
                    shippedBestSet.append(" ");
                    // The span ends at remainingAmount.length() + 1, covering the dollar sign and
                    // the amount but not the trailing space; for "500" the text is "$500 " and the
                    // span runs from 0 to 4.
                    shippedBestSet.setSpan(spanColor, 0, remainingAmount.length() + 1, 0);

                    // make them also bold
                    shippedBestSet.setSpan(spanBold, 0, remainingAmount.length() + 1, 0);

                    shippedBestSet.append(hostContext.getString(R.string.reward_points_to_qualify_for_renewal));

                    // LinkMovementMethod makes any clickable spans in the appended text respond to
                    // taps.
                    remainingPointsText.setMovementMethod(LinkMovementMethod.getInstance());
                    remainingPointsText.setText(shippedBestSet, TextView.BufferType.SPANNABLE);
                    remainingPointsDescText.setText("");

                    // Only the renewal case uses PointsCellClickListener; the maintain case uses
                    // MainNavigateClickListener and the non-gold case MainNavigateClickListener2.
                    remainingPointsText.setOnClickListener(new PointsCellClickListener(this));
                } else {
                    // Remaining amount for upgrading to Gold to maintain current status
                    String remainingAmount = AppUtils.formatInteger(String.valueOf(profile.getUpgradeAmtRequired()));

                    SpannableStringBuilder shippedBestSet = new SpannableStringBuilder("$" + remainingAmount);

                    // Span to set text color to gold
                    final ForegroundColorSpan spanColor = new ForegroundColorSpan(hostContext.getResources().getColor(R.color.gold));

                    // Span to make text bold
                    final StyleSpan spanBold = new StyleSpan(android.graphics.Typeface.BOLD);

                    // Color the dollar amount
                    shippedBestSet.append(" ");
                    shippedBestSet.setSpan(spanColor, 0, remainingAmount.length() + 1, 0);

                    // make them also bold
                    shippedBestSet.setSpan(spanBold, 0, remainingAmount.length() + 1, 0);

                    shippedBestSet.append(hostContext.getString(R.string.reward_points_to_qualify_for_maintain));

                    remainingPointsText.setMovementMethod(LinkMovementMethod.getInstance());
                    remainingPointsText.setText(shippedBestSet, TextView.BufferType.SPANNABLE);
                    remainingPointsDescText.setText("");

                    remainingPointsText.setOnClickListener(new MainNavigateClickListener(this));
                }
            } else {
                // Remaining Amount to Gold Membership
                String remainingAmount = AppUtils.formatInteger(String.valueOf(profile.getUpgradeAmtRequired()));

                SpannableStringBuilder shippedBestSet = new SpannableStringBuilder("$" + remainingAmount);

                // Span to set text color to gold
                final ForegroundColorSpan spanColor = new ForegroundColorSpan(hostContext.getResources().getColor(R.color.gold));

                // Span to make text bold
                final StyleSpan spanBold = new StyleSpan(android.graphics.Typeface.BOLD);

                // Color the dollar amount
                shippedBestSet.append(" ");
                shippedBestSet.setSpan(spanColor, 0, remainingAmount.length() + 1, 0);

                // make them also bold
                shippedBestSet.setSpan(spanBold, 0, remainingAmount.length() + 1, 0);

                shippedBestSet.append(hostContext.getString(R.string.reward_points_to_qualify_for_gold_membership));

                remainingPointsText.setMovementMethod(LinkMovementMethod.getInstance());
                remainingPointsText.setText(shippedBestSet, TextView.BufferType.SPANNABLE);
                remainingPointsDescText.setText("");

                remainingPointsText.setOnClickListener(new MainNavigateClickListener2(this));
            }
        }
    }

    /**
     * Copies each widget from AppUtils.getWidgets into a new Widget carrying its id, home icon,
     * home title and live data as description, in the map's iteration order, then binds the list
     * to the grid; an empty map gives an empty grid.
     */
    public void loadWidgets() {
        Context context = hostContext;

        Map<Integer, Widget> widgets = AppUtils.getWidgets(context);

        List<Widget> dataSource = new ArrayList<Widget>();

        if (!widgets.isEmpty()) {
            for (Map.Entry<Integer, Widget> w : widgets.entrySet()) {
                Widget widget = w.getValue();
                Widget aWidget = new Widget();
                aWidget.setId(widget.getId());
                aWidget.setIconName(widget.getHomeIcon());
                aWidget.setTitle(widget.getHomeTitle());
                aWidget.setDescription(widget.getLiveData());
                dataSource.add(aWidget);
            }
        }

        widgetAdapter = new WidgetAdapter(context, dataSource);
        widgetGrid.setAdapter(widgetAdapter);
        widgetAdapter.notifyDataSetChanged();
    }

    /**
     * Replaces the eDeals timer with one whose task first fires after 5.5 s and then every 5 s.
     * The Handler binds to the calling thread's Looper, so this must run on a thread that has one,
     * normally the main thread; it goes to PostTimerTask together with the AutoScrollRunnable.
     */
    public final void startEdealsAutoScroll(ViewPager adPager) {
        final Handler handler = new Handler();
        final Runnable Update = new AutoScrollRunnable(this, adPager);
        // Cancelling the old timer first keeps a single eDeals timer running.
        if (edealsTimer != null) {
            edealsTimer.cancel();
        }
        edealsTimer = new Timer();
        edealsTimer.schedule(new PostTimerTask(this, handler, Update), 5500, 5000);
    }

    /**
     * Receives the banner request outcome: a non-empty array replaces the cached banner list with
     * a new ArrayList and the adverts are reloaded either way; the failure callback does nothing.
     */
    private class BannerLoadCallback implements c_2<Banner[]> {
        @Override
        public void a(Banner[] result) {
            if (result != null && result.length > 0) {
                ((DataController) getHostContext(HomeFragment.this).getApplicationContext()).banners = new ArrayList<Banner>(Arrays.asList(result));
            }
            // Also runs for a null or empty result, showing whatever
            // Banner.getMallSpecificBannerList already finds.
            loadAdverts();
        }

        @Override
        public void a(d_2 exception) {
        }
    }

    /**
     * Same 5.5 s delay, 5 s period and Handler rule as startEdealsAutoScroll, for the advert pager
     * with AutoScrollRunnable2 and HandlerPostTask.
     */
    public final void startAdvertAutoScroll(ViewPager adPager) {
        final Handler handler = new Handler();
        final Runnable Update = new AutoScrollRunnable2(this, adPager);
        if (advertTimer != null) {
            advertTimer.cancel();
        }
        advertTimer = new Timer();
        advertTimer.schedule(new HandlerPostTask(this, handler, Update), 5500, 5000);
    }

    /**
     * Switches pull-to-refresh and advert auto-scroll together: true enables the layout and starts
     * a fresh timer, false disables it and cancels the current timer.
     */
    public static void setRefreshEnabled(HomeFragment fragment, boolean enabled) {
        fragment.refreshLayout.setEnabled(enabled);
        if (enabled) {
            fragment.startAdvertAutoScroll(fragment.advertPager);
        } else {
            if (fragment.advertTimer != null) {
                fragment.advertTimer.cancel();
            }
        }
    }

    /**
     * Same as setRefreshEnabled, but starts or cancels the eDeals timer instead.
     */
    public static void setEdealsRefreshEnabled(HomeFragment fragment, boolean enabled) {
        fragment.refreshLayout.setEnabled(enabled);
        if (enabled) {
            fragment.startEdealsAutoScroll(fragment.edealsPager);
        } else {
            if (fragment.edealsTimer != null) {
                fragment.edealsTimer.cancel();
            }
        }
    }

    /**
     * Fills the eDeals pager from the application's cached eDeals list with its indicator and
     * auto-scroll, or hides the area when the list is null or empty; nothing happens while the
     * fragment is not added.
     */
    public static void setupEdealsBanner(HomeFragment fragment) {
        if (fragment.isAdded()) {
            ArrayList<EdealsItem> edealsList = ((DataController) fragment.hostContext.getApplicationContext()).edealsList;
            if (edealsList != null && edealsList.size() > 0) {
                fragment.edealsBannerArea.setVisibility(View.VISIBLE);
                fragment.edealsAdapter = new EdealsPagerAdapter(fragment.getChildFragmentManager(), edealsList);
                fragment.edealsPager.setAdapter(fragment.edealsAdapter);
                fragment.edealsPager.setOffscreenPageLimit(10);
                fragment.edealsPager.addOnPageChangeListener(new PagerScrollListener(fragment));
                fragment.edealsAdapter.notifyDataSetChanged();
                fragment.edealsIndicator.setViewPager(fragment.edealsPager);
                fragment.startEdealsAutoScroll(fragment.edealsPager);
            } else {
                fragment.edealsBannerArea.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Asks the activity to refresh malls and vouchers and starts a new SplashDelayThread, the same
     * pair of steps onResume runs.
     */
    public static void reloadHomeData(HomeFragment fragment) {
        ((MainActivity) fragment.hostContext).refreshMallAndVouchers();
        new SplashDelayThread(fragment).start();
    }

    /**
     * Static accessors hand out fields as they are, so they return null before onCreateView has
     * bound them.
     */
    public static LinearLayout getEdealsBannerArea(HomeFragment fragment) {
        return fragment.edealsBannerArea;
    }

    public static SwipeRefreshLayout getRefreshLayout(HomeFragment fragment) {
        return fragment.refreshLayout;
    }

    public static Context getHostContext(HomeFragment fragment) {
        return fragment.hostContext;
    }

    public static GridView getWidgetGrid(HomeFragment fragment) {
        return fragment.widgetGrid;
    }

    /**
     * Stores the activity in context, cast to a.b.j.a.k_2, and in hostContext, which the rest of
     * this class reads; the cast throws ClassCastException if the activity is not of that type.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        context = (a.b.j.a.k_2) activity;
        hostContext = activity;
    }

    /**
     * Cancels both auto-scroll timers before teardown so no more ticks are scheduled, then calls
     * the superclass; a NullPointerException from super.onDestroy is logged instead of
     * propagating.
     */
    @Override
    public void onDestroy() {
        if (advertTimer != null) {
            advertTimer.cancel();
        }
        if (edealsTimer != null) {
            edealsTimer.cancel();
        }
        try {
            Log.d("##NPE", "HomeFragment -> onDestroy");
            super.onDestroy();
        } catch (NullPointerException e) {
            Log.e("##NPE", "HomeFragment -> NPE: Bug workaround");
        }
    }

    /**
     * Overridden with an empty body, so nothing is written to outState and the superclass method
     * does not run.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }
}
