/*
 * Runs the app's main screen: a drawer holding a nine-entry menu and a side search, a sliding
 * photo panel, and one content container, main_content, whose fragment changes as the user
 * navigates. onCreate looks up views and attaches listener objects, builds the toolbar and then
 * the drawer, runs startup work through DataController while the transition phase is below 2, and
 * then opens the home or dashboard fragment. Screens started for a result report back through
 * onActivityResult and onRequestPermissionsResult, whose request codes pick the next fragment,
 * dialog or refresh, many of them ending in refreshMainContent. Network calls go through
 * getSpiceManager or DataController with the inner callback classes, which write shared state such
 * as DataController.selectedMall and loginState and then refresh the fragment that was current
 * when the request was sent. The static instance field and the static helpers that take a
 * MainActivity give outside listener classes a route to this activity's views.
 */
package com.braravia.asiamalls.activity;

import a.b.j.a.B;
import a.b.k.a.D;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import app.tracking.SdkUtil;
import app.callbacks2.BaseActivity;
import app.callbacks2.MainLoginClickListener;
import app.callbacks2.MainSettingsClickListener;
import app.callbacks2.MainHomeMenuClickListener;
import app.callbacks2.MainNotificationClickTask;
import app.callbacks2.MainDrawerListener;
import app.callbacks2.MainSearchFocusListener;
import app.callbacks2.MainSearchClickListener;
import app.callbacks2.MainSearchTextWatcher;
import app.callbacks2.MainPermissionSettingsListener;
import app.callbacks2.MainDismissDialogListener;
import app.callbacks2.MainCancelDialogListener;
import app.callbacks2.MainCameraSettingsListener;
import app.callbacks2.MainUpdateRunnable;
import app.callbacks2.FragmentRefreshRunnable;
import app.callbacks2.MainViewRefreshRunnable;
import app.callbacks2.MainFragmentUpdateRunnable;
import app.callbacks2.HappeningSearchHandler;
import app.callbacks2.MainFocusListener;
import app.callbacks2.MainFocusTouchListener;
import app.callbacks2.MainTouchListener;
import app.callbacks2.MainSearchTouchListener;
import app.callbacks2.MainScrollListener;
import app.callbacks2.SideSearchClearListener;
import app.callbacks2.CollapsePanelClickListener;
import app.callbacks2.MainActivityMenuClickListener;
import app.callbacks2.MainMenuClickListener;
import app.callbacks2.MainScreenClickListener;
import app.callbacks2.MainActivityRefreshRunnable;
import app.callbacks2.MainExitDialogListener;
import app.callbacks2.MainBackClickListener;
import app.callbacks2.SideMenuSignUpListener;
import app.ui.adapters.HappeningAdapter;
import app.ui.adapters.NavDrawerAdapter;
import app.ui.adapters.SearchResultAdapter;
import app.dialog.SingleButtonDialog;
import app.screens.CarParkFragment;
import app.screens.TutorialFragment2;
import app.screens.VoucherListFragment;
import app.screens.SettingsFragment;
import app.screens.RedeemListFragment;
import app.screens.HomeFragment;
import app.screens.ReservationsFragment;
import app.screens.DealsFragment;
import app.screens.RewardsFragment;
import app.screens.StoreLocatorFragment;
import app.screens.EVoucherSelectorFragment;
import app.screens.FavouriteListFragment;
import app.screens.RewardFragment;
import app.screens.HelpFragment;
import app.screens.MainFragment;
import app.screens.BaseFragment;
import app.api.request.SearchVappRequest;
import app.api.request.AvailableVouchersRequest;
import app.api.request.CarparkAvailabilityRequest;
import app.util.AppUtils;
import app.util.MediaUtils;
import app.dialog2.MembershipRequiredDialog;
import app.dialog2.MembershipDialog;
import app.dialog2.ExpandableTextDialog;
import app.dialog2.ActionAlertDialog;
import c.c.a.a.f_2;
import c.c.a.a.h_2;
import c.s.a.a.e.k_2;
import c.t.Ba;

import com.braravia.asiamalls.DataController;
import com.braravia.asiamalls.model.APIResponse;
import com.braravia.asiamalls.model.BaseSearchInfo;
import com.braravia.asiamalls.model.HappeningItem;
import com.braravia.asiamalls.model.Mall;
import com.braravia.asiamalls.model.NavDrawerMenuItem;
import com.braravia.asiamalls.model.Notification;
import com.braravia.asiamalls.model.Profile;
import com.braravia.asiamalls.model.ServerError;
import com.braravia.asiamalls.model.Store;
import com.braravia.asiamalls.model.Voucher;
import com.braravia.asiamalls.widget.MonsterratEditTextView;
import com.github.ybq.android.spinkit.style.Wave;
import com.google.gson.Gson;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import sg.com.asiamalls.android.R;

/**
 * Much of the plumbing used below, such as getSpiceManager, showProgressDialog,
 * pendingPhotoSource, logAnalyticsEvent, hideKeyboard and the two camera openers, is inherited
 * rather than defined here. Several methods branch on AppUtils.getTransitionPhase: at phase 2 or
 * above the activity opens the dashboard, back finishes it, and toolbar titles get a back chevron.
 */
public class MainActivity extends BaseActivity {

    /*********************************************************************************************
     * Variables & Constants Declaration
     *********************************************************************************************/

    public static String LOG_TAG = "Side Search";
    public static String EXTRA_MOBILE_LOGIN_REMINDER = "extra_mobile_login_reminder";

    /**
     * Set at the start of each onCreate, so it refers to the most recently created MainActivity;
     * nothing in this class clears it.
     */
    public static MainActivity instance;
    public TextView noResultText;
    public ListView searchList, recentSearchList;
    public MonsterratEditTextView searchEditText;
    public ProgressBar searchProgressBar;
    /**
     * searchHappenings replaces it on every search; setHappeningAdapter lets other code swap it.
     */
    public HappeningAdapter happeningAdapter;
    /**
     * Written only through setLastSearchQuery and read only through getLastSearchQuery within this
     * class.
     */
    public String lastSearchQuery;
    public ScrollView doubleListScrollView;
    /**
     * Shown together with the nav menu and hidden while any search list is on screen;
     * showSearchResults, showSearchListPanel and resetSearchView keep these two views in step.
     */
    public RelativeLayout greetingsBox;
    public ListView searchList2;
    /**
     * Set by setupToolbar; setupDrawer and both toolbar-title setters read it, so setupToolbar has
     * to run before them.
     */
    public Toolbar toolbar2;
    /**
     * Looked up in setupSideMenu rather than in onCreate, so updateMallName works only after
     * setupSideMenu has run at least once.
     */
    public TextView mallNameText;

    // UI Components
    public ListView navMenuList;
    /**
     * The photo-options panel. expandSlidingPanel opens it after several activity results, and it
     * is collapsed after a camera or gallery option is used and by back while expanded.
     */
    public SlidingUpPanelLayout slidingLayout;
    public View takePhotoOption, photoLibraryOption, scanQrOption;
    /**
     * Rebuilt by each setupSearch call from DataController.getSelectedStores, so after a mall
     * change the store results follow the new selection.
     */
    public SearchResultAdapter searchAdapter;

    // Navigation DrawerLayout
    public DrawerLayout drawerLayout;
    /**
     * Filled by setupDrawer in a fixed order. An entry's position is the index passed to
     * navMenuList.setItemChecked elsewhere, for example 0 for the home entry and 2 for the rewards
     * entry.
     */
    public ArrayList<NavDrawerMenuItem> navMenuItems = new ArrayList<NavDrawerMenuItem>();
    public NavDrawerAdapter navMenuAdapter;
    public a.b.k.a.c_2 drawerToggle;

    /**
     * Both closeDrawerRunnable and handler are created at the end of onCreate; scheduleCloseDrawer
     * posts the runnable on the handler.
     */
    public Runnable closeDrawerRunnable;
    public Handler handler;

    /**
     * Read and written only through the static getSelectedTab and setSelectedTab helpers.
     */
    public int selectedTab = 0;

    /*********************************************************************************************
     * Native Methods Implementation
     *********************************************************************************************/

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Assigned before super.onCreate, so anything that reads MainActivity.instance during
        // superclass setup already sees this activity. The steps below keep an order: setupToolbar
        // fills toolbar2, which setupDrawer passes to the drawer toggle, and setupDrawer builds
        // the side menu and menu list before showHomeOrDefault checks a menu entry.
        instance = this;
        super.onCreate(savedInstanceState);

        /**
         * Set activity content, please refer to layout for details
         */
        setContentView(R.layout.activity_main);

        // Set context
        ((DataController) getApplicationContext()).setActivity(this);

        /**
         * Setup toolbar
         */
        setupToolbar();

        // main_content is the container that every fragment change in this class targets; only its
        // focus listener is set here.
        FrameLayout mainFrame = findViewById(R.id.main_content);
        mainFrame.setOnFocusChangeListener(new MainFocusListener(this));

        /**
         * Reference Components
         */
        searchEditText = findViewById(R.id.edit_txt_search_filter);
        // setupDrawer looks navMenuList up again by the same id.
        navMenuList = findViewById(R.id.navMenuList);
        View empty = findViewById(R.id.empty);
        // ListView shows this empty view in place of the menu list whenever its adapter holds no
        // items.
        navMenuList.setEmptyView(empty);
        searchList = findViewById(R.id.navSearchFilterList);
        searchList2 = findViewById(R.id.navSearchFilterList2);
        recentSearchList = findViewById(R.id.navRecentSearchFilterList);
        searchList.setOnTouchListener(new MainFocusTouchListener(this));
        searchList2.setOnTouchListener(new MainTouchListener(this));
        recentSearchList.setOnTouchListener(new MainSearchTouchListener(this));
        searchProgressBar = findViewById(R.id.search_progress_bar);
        Wave wave = new Wave();
        // Wave is a spin-kit animation drawable that replaces the bar's default indeterminate
        // drawable.
        searchProgressBar.setIndeterminateDrawable(wave);
        doubleListScrollView = findViewById(R.id.double_listview_scrollview);
        // Registered on the view tree observer rather than on the ScrollView itself, so it is told
        // about scroll changes anywhere in this window's view tree.
        doubleListScrollView.getViewTreeObserver().addOnScrollChangedListener(new MainScrollListener(this));
        greetingsBox = findViewById(R.id.greetingsBox);

        // setDrawableClickListener belongs to MonsterratEditTextView; the clear icon it reacts to
        // is added by showSearchResults and showSearchListPanel and removed by resetSearchView.
        searchEditText.setDrawableClickListener(new SideSearchClearListener(this));

        // Side panel resource mapping
        slidingLayout = (SlidingUpPanelLayout) findViewById(R.id.sliding_layout);
        slidingLayout.setEnabled(true);
        slidingLayout.setFadeOnClickListener(new CollapsePanelClickListener(this));
        takePhotoOption = findViewById(R.id.take_photo_option);
        photoLibraryOption = findViewById(R.id.photo_library_option);
        takePhotoOption.setOnClickListener(new MainActivityMenuClickListener(this));
        photoLibraryOption.setOnClickListener(new MainMenuClickListener(this));
        noResultText = (TextView) findViewById(R.id.no_result_text);

        scanQrOption = findViewById(R.id.scan_qrcode_option);
        scanQrOption.setOnClickListener(new MainScreenClickListener(this));

        // setupDrawer calls setupSideMenu first, so mallNameText and the side menu views are ready
        // from here on.
        setupDrawer();

        // Startup work runs only below transition phase 2. At phase 2 or above the loading
        // indicator, mall cleanup, startupTasks and fresh-install handling are all skipped and the
        // activity goes straight to showHomeOrDefault, which then opens the dashboard.
        if(AppUtils.getTransitionPhase(this) < 2) {

            ((DataController) getApplicationContext()).showLoading(this);

            Mall selectedMall = AppUtils.getSelectedMall(this);
            // A stored selection whose mall id is 2 is cleared before startupTasks runs, so
            // startup sees no selected mall; any other id, or no selection, is left as it is.
            if(selectedMall != null && selectedMall.getId() == 2) {
                Log.d(LOG_TAG, "Liang Court is deprecated!");

                // Liang Court was deprecated, select none
                AppUtils.saveMall(this, (Mall)null);
            }

            ((DataController) getApplicationContext()).startupTasks();

            if(AppUtils.isFreshInstallation(this)) {
                // Fetch app settings only when the app was never updated since installation
                boolean isFreshInstall = false;
                // firstInstallTime equals lastUpdateTime only while the package has never been
                // updated. If the lookup throws NameNotFoundException the flag stays false and
                // fetchAppSettings is skipped.
                try {
                    isFreshInstall = getApplicationContext().getPackageManager().getPackageInfo(getPackageName(), 0).firstInstallTime
                            == getApplicationContext().getPackageManager().getPackageInfo(getPackageName(), 0).lastUpdateTime;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }

                if(isFreshInstall)
                    ((DataController) getApplicationContext()).fetchAppSettings();
            }

            if(AppUtils.isFreshInstallation(this)) {
                // Mark fresh installation
                SharedPreferences prefs = getSharedPreferences("ASIA_MALLS", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                // The flag is written only when the key is absent, so an existing value, true or
                // false, is never overwritten. apply runs either way and writes asynchronously.
                if(!prefs.contains("FRESH_INSTALLATION"))
                    editor.putBoolean("FRESH_INSTALLATION", true);
                editor.apply();

                // This Handler is bound to the looper of the thread running onCreate, and the
                // refresh runnable runs one second later on it.
                new Handler().postDelayed(new MainActivityRefreshRunnable(this), 1000L);
            }
        }

        // Phase 2 or above opens the dashboard; otherwise menu entry 0 is checked and a
        // HomeFragment is used.
        showHomeOrDefault();

        ((DataController) getApplicationContext()).checkSessionAndLogout(this, null, true);

        // Created last, so scheduleCloseDrawer, and with it back while the drawer is open, must
        // not run before onCreate has finished.
        closeDrawerRunnable = new MainViewRefreshRunnable(this);
        handler = new Handler();
    }

    /**
     * Checks the inherited transition blackout date first, then checks menu position 2, the
     * rewards entry, and hands ft a new RewardFragment for main_content. It runs at transition
     * phase 2 or above and after results 200 and 201.
     */
    public void showDashboardFragment() {
        checkTransitionBlackoutDate();
        navMenuList.setItemChecked(2, true);
        B ft = c().a();
        ft.b(R.id.main_content, RewardFragment.newInstance());
        ft.a();
    }

    /**
     * Unlike showStoreLocatorIfActive, this hands ft a new StoreLocatorFragment whatever the
     * current fragment is, and it leaves the menu selection alone.
     */
    public void showDefaultFragment() {
        B ft = c().a();
        ft.b(R.id.main_content, new StoreLocatorFragment());
        ft.a();
    }

    public final void openImagePicker() {
        Intent intent;

        intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);

        if (Build.VERSION.SDK_INT <= 19) {
            intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);

            startActivityForResult(Intent.createChooser(intent, "Select Picture"),
                    300);
        } else if (Build.VERSION.SDK_INT > 19) {

            intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);

            startActivityForResult(Intent.createChooser(intent, "Select Picture"),
                    300);
        }

        slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
    }

    public final boolean hasCameraFeature() {
        return this.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);
    }

    /**
     * Asks for CAMERA and WRITE_EXTERNAL_STORAGE only when at least one is missing, under request
     * code 124; onRequestPermissionsResult calls startCamera once both are granted, and with both
     * already held startCamera runs at once. Example: camera granted and storage missing gives
     * permRequest = [WRITE_EXTERNAL_STORAGE]. denied only gains an entry when checkPermission
     * returns false, that is for a missing permission with no rationale to show.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void requestCameraAndStoragePermissions() {
        List<String> denied = new ArrayList<>();
        List<String> permRequest = new ArrayList<>();

        if (!checkPermission(permRequest, Manifest.permission.CAMERA))
            denied.add("Camera");

        if (!checkPermission(permRequest, Manifest.permission.WRITE_EXTERNAL_STORAGE))
            denied.add("Write Storage");

        if (permRequest.size() > 0) {
            requestPermissions(permRequest.toArray(new
                            String[permRequest.size()]),
                    124);
        } else {
            startCamera();
        }
    }

    /**
     * Same flow as requestCameraAndStoragePermissions, but it uses request code 125 and ends in
     * startCameraLegacy once both permissions are held.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void requestCameraAndStoragePermissionsForCapture() {
        List<String> denied = new ArrayList<>();
        List<String> permRequest = new ArrayList<>();

        if (!checkPermission(permRequest, Manifest.permission.CAMERA))
            denied.add("Camera");

        if (!checkPermission(permRequest, Manifest.permission.WRITE_EXTERNAL_STORAGE))
            denied.add("Write Storage");

        if (permRequest.size() > 0) {
            requestPermissions(permRequest.toArray(new
                            String[permRequest.size()]),
                    125);
        } else {
            startCameraLegacy();
        }
    }

    /**
     * On API 23 and above, when the check for WRITE_EXTERNAL_STORAGE does not return
     * PERMISSION_GRANTED, a dialog offers Cancel through MainDismissDialogListener or Setting
     * through MainPermissionSettingsListener. No runtime request is made and the picker stays
     * closed. With the permission held, or below API 23, openImagePicker runs directly.
     */
    public final void requestStoragePermissionAndPickImage() {

        if (Build.VERSION.SDK_INT >= 23) {
            if (a.b.b.a.a.a_2.b(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {

                AlertDialog.Builder builder;
                if (Build.VERSION.SDK_INT >= 21) {
                    builder = new AlertDialog.Builder(this, android.R.style.Theme_Material_Light_Dialog_Alert);
                } else {
                    builder = new AlertDialog.Builder(this);
                }
                // setCancelable(false) keeps the dialog open until one of its two buttons is
                // pressed.
                builder.setMessage(getResources().getString(R.string.permission_required_msg)
                        + "\n\n- Write External Storage")
                        .setCancelable(false)
                        .setNegativeButton("Cancel", new MainDismissDialogListener(this))
                        .setPositiveButton("Setting", new MainPermissionSettingsListener(this));

                AlertDialog dialog = builder.create();
                dialog.show();

            } else {
                openImagePicker();
            }
        } else {
            openImagePicker();
        }
    }

    /**
     * Posts closeDrawerRunnable 50 ms later on the handler created in onCreate; each call posts it
     * once more.
     */
    public void scheduleCloseDrawer() {
        handler.postDelayed(closeDrawerRunnable, 50L);
    }

    /**
     * Both of these names lead to resetSearchView on this activity.
     */
    public void prepareForNavigation() { resetSearchView(this); }

    public void resetNavigationState() { resetSearchView(this); }

    /**
     * startCamera and startCameraLegacy are where the permission flows end; they call the
     * inherited openNewCameraWithHelp and openDualCamera.
     */
    public void startCamera() { openNewCameraWithHelp(); }

    public void startCameraLegacy() { openDualCamera(); }

    /**
     * Rebuilds the drawer header from the stored profile on every call, from setupDrawer and from
     * refreshMainContent, so a login or logout shows on the next refresh. Signed in, the greeting
     * uses the first name and the mall line is visible. As a guest, the guest greeting and the
     * sign-up and sign-in links are visible. The click listeners are set again on each call.
     */
    public void setupSideMenu() {

        boolean isAuthenticate = AppUtils.hasProfile(this);

        LinearLayout side_menu_unauthenticated_view = findViewById(R.id.side_menu_unauthenticated_view);
        // mallNameText gets its first value here, and updateMallName below depends on it.
        mallNameText = findViewById(R.id.side_menu_authenticated_view);
        TextView sideMenuTitle = findViewById(R.id.side_menu_title);
        ImageView settingsIcon = findViewById(R.id.img_settings);

        // The greeting format receives the profile's first name when hasProfile is true and the
        // guest title otherwise.
        sideMenuTitle.setText(String.format(getString(R.string.title_nav_menu_greetings), isAuthenticate ? AppUtils.getProfile(MainActivity.this).getFirstName() : getString(R.string.title_guest)));

        side_menu_unauthenticated_view.setVisibility(isAuthenticate ? View.GONE : View.VISIBLE);
        mallNameText.setVisibility(isAuthenticate ? View.VISIBLE : View.GONE);
        updateMallName();

        TextView txtSideMenuSignUp = findViewById(R.id.txt_side_menu_sign_up);
        TextView txtSideMenuSignIn = findViewById(R.id.txt_side_menu_sign_in);

        // OR-ing UNDERLINE_TEXT_FLAG into the existing flags adds the underline and keeps any
        // paint flags already set.
        txtSideMenuSignUp.setPaintFlags(txtSideMenuSignUp.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        txtSideMenuSignIn.setPaintFlags(txtSideMenuSignIn.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        txtSideMenuSignUp.setOnClickListener(new SideMenuSignUpListener(this));
        txtSideMenuSignIn.setOnClickListener(new MainLoginClickListener(this));
        settingsIcon.setOnClickListener(new MainSettingsClickListener(this));
    }

    /**
     * One MainExitDialogListener instance receives both the Yes and the No click, so it has to
     * tell them apart by the button it is given.
     */
    public final void showExitConfirmation() {
        // Application exit confirmation dialog
        MainExitDialogListener clickListener = new MainExitDialogListener(MainActivity.this);
        new AlertDialog.Builder(MainActivity.this, R.style.AlertDialog)
                .setMessage(getString(R.string.msg_exit_app_confirmation))
                .setTitle(getString(R.string.app_name))
                .setIcon(R.mipmap.ic_launcher)
                .setPositiveButton("Yes", clickListener)
                .setNegativeButton("No", clickListener)
                .show();
    }

    /**
     * Picks the package for launchVappApp by comparing three flavor string resources with
     * productionDisableTest. A match on staging or dev opens the first package name; failing that,
     * a match on prod opens the second; with no match nothing is launched. The staging and dev
     * test comes first, so it wins when several resources match.
     */
    public void checkProductFlavorLaunch() {

        if("productionDisableTest".equals(getString(R.string.product_flavor_staging))
                || "productionDisableTest".equals(getString(R.string.product_flavor_dev))) {

            launchVappApp(this, "sg.com.wind.vaap.dev");

        } else if ("productionDisableTest".equals(getString(R.string.product_flavor_prod))) {

            launchVappApp(this, "sg.com.wind.vaap");
        }
    }

    /**
     * Pushes the stored profile into the current fragment: VoucherListFragment refreshes its
     * points and RewardsFragment its profile view. Other fragments are left alone, and so is every
     * fragment when no profile is stored. The static refreshProfileFragment leads here.
     */
    public final void refreshProfileFragments() {
        // Only refresh when a profile exists
        Profile profile = AppUtils.getProfile(MainActivity.this);
        if(profile != null) {
            Fragment current = c().a(R.id.main_content);

            if (current instanceof VoucherListFragment)
                ((VoucherListFragment) current).showPoints();
            if (current instanceof RewardsFragment)
                ((RewardsFragment) current).showProfile(profile);
        }
    }

    /**
     * Reloads the store locator by handing ft a fresh StoreLocatorFragment, but only when the
     * fragment for main_content is already a StoreLocatorFragment, so no other screen is replaced.
     */
    public void showStoreLocatorIfActive() {
        if(c().a(R.id.main_content) instanceof StoreLocatorFragment) {
            B ft = c().a();
            ft.b(R.id.main_content, new StoreLocatorFragment());
            ft.a();
        }
    }

    /**
     * Refreshes the data behind the current fragment, which is captured first so the callbacks
     * update the fragment that was on screen when the requests started. A selected mall is
     * reloaded through loadMallFragment; with none, DataController.selectedMall is cleared. With a
     * stored profile it also requests available vouchers and checks the session with a fragment
     * refresh to follow. requireLogin(current) runs in every case.
     */
    public void refreshMallAndVouchers() {

        Fragment current = c().a(R.id.main_content);

        // Refresh selected mall information
        Mall selectedMall = AppUtils.getSelectedMall(MainActivity.this);
        if(selectedMall != null) {
            loadMallFragment(selectedMall.getKeyName(), current);
        } else {
            ((DataController) getApplicationContext()).selectedMall = null;
        }

        if(AppUtils.getProfile(this) != null) {
            // Refresh available vouchers information
            k_2 request = new AvailableVouchersRequest(this);
            request.i = SdkUtil.createRetryPolicy();
            getSpiceManager().a(request, "GetAvailableEVoucherRequest", -1L,
                    new VoucherCallback("GetAvailableEVoucherRequest", false, current));

            // Check the session, then refresh the current fragment
            FragmentRefreshRunnable refreshRunnable = new FragmentRefreshRunnable(this, current);
            ((DataController) getApplicationContext()).checkSessionAndLogout(this, refreshRunnable, false);
        }
        ((DataController) getApplicationContext()).requireLogin(current);
    }

    /**
     * Builds a new search adapter from DataController's selected stores and attaches the search
     * field listeners. The mall-selection branch of onActivityResult calls it again, so the list
     * matches the newly chosen mall.
     */
    public void setupSearch() {
        /**
         * Setup search action
         */
        searchAdapter = new SearchResultAdapter(this, R.layout.search_list_row,
                ((DataController) getApplicationContext()).getSelectedStores());
        searchList.setAdapter(searchAdapter);
        searchAdapter.notifyDataSetChanged();
        searchEditText.setOnFocusChangeListener(new MainSearchFocusListener(this));
        searchEditText.setOnClickListener(new MainSearchClickListener(this));
        searchEditText.addTextChangedListener(new MainSearchTextWatcher(this));
    }

    /**
     * Needs mallNameText from setupSideMenu. A selected mall fills the specific-mall format with
     * its full name; with no selection the all-malls text is shown.
     */
    public void updateMallName() {
        Mall selectedMall = AppUtils.getSelectedMall(this);
        mallNameText.setText(selectedMall != null ? String.format(getString(R.string.mall_selected_specific_side_menu_msg), selectedMall.getFullName())
                : getString(R.string.mall_selected_all_side_menu_msg));
    }

    /**
     * Phase 2 or above opens the dashboard. Otherwise menu position 0, the home entry, is checked
     * and a new HomeFragment goes to ft, which is finished with ft.b() rather than the ft.a() that
     * the other fragment changes in this class use.
     */
    public final void showHomeOrDefault() {
        if(AppUtils.getTransitionPhase(this) >= 2) {
            showDashboardFragment();
        } else {

            navMenuList.setItemChecked(0, true);
            B ft = c().a();
            ft.b(R.id.main_content, new HomeFragment());
            ft.b();
        }
    }

    /**
     * Builds the side menu, the drawer toggle tied to toolbar2, and the menu list. setupToolbar
     * must already have run, because the toggle is built with toolbar2. setupSideMenu runs first
     * so that mallNameText exists. The item list is cleared before it is refilled, so calling this
     * again does not duplicate entries.
     */
    public void setupDrawer() {

        setupSideMenu();

        /**
         * Setup drawer action
         */
        drawerLayout = (DrawerLayout) findViewById(R.id.drawerLayout);
        drawerToggle = new a.b.k.a.c_2(this, drawerLayout, toolbar2, 0, 0);

        /**
         * Set program drawer listener
         */
        drawerLayout.setDrawerListener(drawerToggle);
        drawerLayout.setScrimColor(0x99000000);

        if (drawerToggle.f) {
            drawerToggle.a(drawerToggle.e, 0);
            drawerToggle.f = false;
        }

        // Use the side menu icon as the drawer indicator
        Drawable navMenuDrawable = drawerToggle.b.getResources().getDrawable(R.mipmap.img_icon_sidemenu);
        if(navMenuDrawable == null) {
            drawerToggle.e = drawerToggle.a();
        } else {
            drawerToggle.e = navMenuDrawable;
        }
        if(!drawerToggle.f) {
            drawerToggle.a(drawerToggle.e, 0);
        }

        // Sync the indicator with the drawer state
        if(drawerToggle.b.isDrawerOpen(8388611)) {
            drawerToggle.a(1f);
        } else {
            drawerToggle.a(0f);
        }

        if(drawerToggle.f) {
            drawerToggle.a(drawerToggle.c, drawerToggle.b.isDrawerOpen(8388611) ? drawerToggle.h : drawerToggle.g);
        }

        drawerToggle.i = new MainHomeMenuClickListener(this);

        // setDrawerListener holds a single listener, so this call replaces drawerToggle with
        // MainDrawerListener as the drawer's listener.
        drawerLayout.setDrawerListener(new MainDrawerListener(this));

        /**
         * Setup drawer items
         */
        RelativeLayout drawerPane = (RelativeLayout) findViewById(R.id.drawerPane);

        /**
         * Reference Components
         */
        navMenuList = (ListView) findViewById(R.id.navMenuList);

        // Clear menu in case it was made from last session
        navMenuItems.clear();

        // Order matters: positions 0 to 8 are home, notifications, rewards, events, offers, store
        // locator, favourites, car park and help, and the setItemChecked calls elsewhere address
        // entries by these positions.
        navMenuItems.add(new NavDrawerMenuItem(getString(R.string.nav_menu_title_home), R.mipmap.img_icon_home, NavDrawerMenuItem.ITEM_TYPE.MENU_OPTION));
        navMenuItems.add(new NavDrawerMenuItem(getString(R.string.nav_menu_title_notifications), R.mipmap.img_icon_notifications, NavDrawerMenuItem.ITEM_TYPE.MENU_OPTION));
        navMenuItems.add(new NavDrawerMenuItem(getString(R.string.nav_menu_title_title_amperkz_rewards), R.mipmap.img_icon_rewards, NavDrawerMenuItem.ITEM_TYPE.MENU_OPTION));
        navMenuItems.add(new NavDrawerMenuItem(getString(R.string.nav_menu_title_events), R.mipmap.img_icon_events, NavDrawerMenuItem.ITEM_TYPE.MENU_OPTION));
        navMenuItems.add(new NavDrawerMenuItem(getString(R.string.nav_menu_title_offers), R.mipmap.img_icon_offers, NavDrawerMenuItem.ITEM_TYPE.MENU_OPTION));
        navMenuItems.add(new NavDrawerMenuItem(getString(R.string.nav_menu_title_store_locator), R.mipmap.img_icon_storelocator, NavDrawerMenuItem.ITEM_TYPE.MENU_OPTION));
        navMenuItems.add(new NavDrawerMenuItem(getString(R.string.nav_menu_title_favourites), R.mipmap.img_icon_favourites, NavDrawerMenuItem.ITEM_TYPE.MENU_OPTION));
        navMenuItems.add(new NavDrawerMenuItem(getString(R.string.nav_menu_title_carpark), R.mipmap.img_icon_carpark, NavDrawerMenuItem.ITEM_TYPE.MENU_OPTION));
        navMenuItems.add(new NavDrawerMenuItem(getString(R.string.nav_menu_title_need_help), R.mipmap.img_icon_help, NavDrawerMenuItem.ITEM_TYPE.MENU_OPTION));

        navMenuAdapter = new NavDrawerAdapter(this, navMenuItems);
        navMenuList.setAdapter(navMenuAdapter);
        navMenuAdapter.notifyDataSetChanged();

    }

    /**
     * toolbar2 is needed by setupDrawer and by both toolbar-title setters, so onCreate calls this
     * before setupDrawer.
     */
    public void setupToolbar() {
        toolbar2 = (Toolbar) findViewById(R.id.tool_bar);
        a(toolbar2);

        h().setDisplayHomeAsUpEnabled(true);
        h().setHomeButtonEnabled(true);
    }

    /**
     * runOnUiThread lets this be called from any thread: on the UI thread the runnable runs at
     * once, and from any other thread it is posted to the UI thread.
     */
    public void onUiReady() {
        runOnUiThread(new MainFragmentUpdateRunnable(this));

    }

    /*********************************************************************************************
     * Customized UI Components Event Callbacks
     *********************************************************************************************/
    public void expandSlidingPanel() {
        // Called after results 102, 312 and 3000.
        slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
    }

    /**
     * Opens MyEvoucherActivity on its VALID tab through the page extra; used after results 107 and
     * 111.
     */
    public void openMyEvoucher() {
        Intent intent = new Intent();
        intent.putExtra("page", MyEvoucherActivity.TabType.VALID.toString());
        startActivityWithExtras(this, MyEvoucherActivity.class, intent);
    }

    /*********************************************************************************************
     * Native Event Callbacks Implementation
     *********************************************************************************************/

    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent data) {
        // Dispatches on request code through one else-if chain, so only the first matching branch
        // runs. Most branches act only on RESULT_OK and end with refreshMainContent(null, false),
        // which rebuilds the side menu and reloads the current BaseFragment without showing a
        // message or returning to home. Codes 112 and 301 skip the large middle block and reach
        // the final mall-selection branch.
        super.onActivityResult(requestCode, resultCode, data);

        // 102 expands the photo panel before refreshing.
        if (requestCode == 102) {
            if (resultCode == Activity.RESULT_OK) {
                expandSlidingPanel();
                refreshMainContent(null, false);
            }
        } else if (requestCode == 103) {
            if (resultCode == Activity.RESULT_OK) {
                FavouriteListFragment favouriteFragment = new FavouriteListFragment();
                B ft = c().a();
                ft.b(R.id.main_content, favouriteFragment);
                ft.a();
                refreshMainContent(null, false);
                navMenuList.setItemChecked(10, true);
            }
        } else if (requestCode == 104) {
            if (resultCode == Activity.RESULT_OK) {
                ReservationsFragment reservationFragment = new ReservationsFragment();
                B ft = c().a();
                ft.b(R.id.main_content, reservationFragment);
                ft.a();
                refreshMainContent(null, false);
                navMenuList.setItemChecked(12, true);
            }
        } else if (requestCode == 106) {
            if (resultCode == Activity.RESULT_OK) {
                B ft = c().a();
                ft.b(R.id.main_content, new MainFragment());
                ft.a();
                refreshMainContent(null, false);
                navMenuList.setItemChecked(1, true);
            }
        } else if (requestCode == 107) {
            if (resultCode == Activity.RESULT_OK) {
                refreshMainContent(null, false);
                openMyEvoucher();
            }
        } else if (requestCode == 108) {
            if (resultCode == Activity.RESULT_OK) {
                refreshMainContent(null, false);
                openRedeemEVoucher();
            }
        } else if (requestCode == 201) {
            if (resultCode == Activity.RESULT_OK) {
                showDashboardFragment();
                refreshMainContent(null, false);
            }
        } else if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                if(DataController.initialized) {
                    SingleButtonDialog dialog = new SingleButtonDialog(this, getString(R.string.mobile_update_success_title_dialog), getString(R.string.mobile_update_success_desc_dialog), getString(R.string.dialog_action_ok), false, null);
                    dialog.show();
                    DataController.initialized = false;
                }
                refreshMainContent(null, false);
            }
        } else if (requestCode == 106) {
            if (resultCode == Activity.RESULT_OK) {
                expandSlidingPanel();
                refreshMainContent(null, false);
            }
        } else if (requestCode == 107) {
            if (resultCode == Activity.RESULT_OK) {
                FavouriteListFragment favouriteFragment = new FavouriteListFragment();
                B ft = c().a();
                ft.b(R.id.main_content, favouriteFragment);
                ft.a();
                refreshMainContent(null, false);
                navMenuList.setItemChecked(10, true);
            }
        } else if (requestCode == 108) {
            if (resultCode == Activity.RESULT_OK) {
                ReservationsFragment reservationFragment = new ReservationsFragment();
                B ft = c().a();
                ft.b(R.id.main_content, reservationFragment);
                ft.a();
                refreshMainContent(null, false);
                navMenuList.setItemChecked(12, true);
            }
        } else if (requestCode == 110) {
            if (resultCode == Activity.RESULT_OK) {
                B ft = c().a();
                ft.b(R.id.main_content, new MainFragment());
                ft.a();
                refreshMainContent(null, false);
            }
        } else if (requestCode == 111) {
            if (resultCode == Activity.RESULT_OK) {
                refreshMainContent(null, false);
                openMyEvoucher();
            }
        } else if (requestCode == 113) {
            if (resultCode == Activity.RESULT_OK) {
                refreshMainContent(null, false);
                openRedeemEVoucher();
            }
        } else if (requestCode == 101) {
            // Sign up success prompt
            if (resultCode == Activity.RESULT_OK) {
                SingleButtonDialog dialog = new SingleButtonDialog(this,
                        getString(R.string.sign_up_success_dialog_title),
                        getString(R.string.sign_up_success_dialog_message),
                        getString(R.string.dialog_action_ok), false, null);
                dialog.show();
                refreshMainContent(null, false);
            }
        } else if (requestCode == 200) {
            if (resultCode == Activity.RESULT_OK) {
                refreshMainContent(null, false);
                showDashboardFragment();
            }
        } else if (requestCode == 300) {
            if (resultCode == Activity.RESULT_OK && data != null) {

                String path = data.getData().toString();
                Uri selectedImageUri = Uri.parse(path);

                D.a(D.a(selectedImageUri, this), D.b(this));

                if (MediaUtils.isValidImage(path)) {
                    Ba.a(selectedImageUri)
                            .a(MainActivity.this);

                    pendingPhotoSource = BaseActivity.PhotoSource.GALLERY;
                } else {
                    Toast.makeText(this, R.string.invalid_image, Toast.LENGTH_SHORT).show();
                }
            }
        } else if (requestCode != 112 && requestCode != 301) {

            // 800 shows the redemption dialog and reloads vouchers through loadVouchers.
            if (requestCode == 800) {
                if (resultCode == Activity.RESULT_OK) {
                    ExpandableTextDialog redemptionDialog = new ExpandableTextDialog(
                            this,
                            getResources().getString(
                                    R.string.dialog_title_voucher_redeemed),
                            getResources().getString(
                                    R.string.dialog_msg_voucher_redeemed));
                    redemptionDialog.show();
                    loadVouchers(this);
                }
            } else if (requestCode == 400) {
                if (resultCode == Activity.RESULT_OK) {
                    VoucherListFragment voucherListFragment = new VoucherListFragment(true);
                    B ft = c().a();
                    ft.b(R.id.main_content, voucherListFragment);
                    ft.a();
                    navMenuList.setItemChecked(3, true);
                }
            } else if (requestCode == 450) {
                if (resultCode == Activity.RESULT_OK) {
                    RedeemListFragment redeemListFragment = new RedeemListFragment(true);
                    B ft = c().a();
                    ft.b(R.id.main_content, redeemListFragment);
                    ft.a();
                    navMenuList.setItemChecked(3, true);
                }
            } else if (requestCode == 401) {
                if (resultCode == Activity.RESULT_OK) {
                    Intent intent = new Intent(this, RedeemListActivity.class);
                    intent.putExtra(RedeemListActivity.fragmentKey, RedeemListActivity.redeemFragmentTag);
                    startActivity(intent);
                    overridePendingTransition(R.anim.enter, R.anim.exit);
                }
            } else if (requestCode == 451) {
                if (resultCode == Activity.RESULT_OK) {
                    Intent intent = new Intent(this, RedeemListActivity.class);
                    intent.putExtra(RedeemListActivity.fragmentKey, RedeemListActivity.voucherFragmentTag);
                    startActivity(intent);
                    overridePendingTransition(R.anim.enter, R.anim.exit);
                }
            } else if (requestCode == 567) {
                if (resultCode == Activity.RESULT_OK) {
                    B ft = c().a();
                    ft.b(R.id.main_content, new StoreLocatorFragment());
                    ft.a();
                }
            } else if (requestCode == 402) {
                if (resultCode == Activity.RESULT_OK) {
                    VoucherListActivity.current.finish();
                    startActivity(new Intent(this, RedeemListActivity.class));
                    overridePendingTransition(R.anim.enter, R.anim.exit);
                }
            } else if (requestCode == 1010) {

                loadVouchers(this);

            } else if (requestCode == 311) {

                if (resultCode == Activity.RESULT_OK) {

                    // Check storage and camera permission
                    if (Build.VERSION.SDK_INT >= 23 && ((a.b.b.a.a.a_2.b(this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED)
                            || (a.b.b.a.a.a_2.b(this,
                            Manifest.permission.CAMERA)
                            != PackageManager.PERMISSION_GRANTED))) {

                        AlertDialog.Builder builder;
                        if (Build.VERSION.SDK_INT >= 21) {
                            builder = new AlertDialog.Builder(this, android.R.style.Theme_Material_Light_Dialog_Alert);
                        } else {
                            builder = new AlertDialog.Builder(this);
                        }
                        builder.setMessage(getResources().getString(R.string.permission_required_msg)
                                + "\n\n- Camera" + "\n- Write External Storage")
                                .setCancelable(false)
                                .setNegativeButton("Cancel", new MainCancelDialogListener(this))
                                .setPositiveButton("Setting", new MainCameraSettingsListener(this));
                        AlertDialog dialog = builder.create();
                        dialog.show();
                    }
                } else if (requestCode == 0) {
                    startCamera();
                }
            } else if (requestCode == 312) {

                if (resultCode == Activity.RESULT_OK) {

                    expandSlidingPanel();
                }
            } else if (requestCode == 2348) {

                // Refresh the member profile when the e-voucher selector is shown
                if (resultCode == Activity.RESULT_OK
                        && c().a(R.id.main_content) instanceof EVoucherSelectorFragment) {
                    ((DataController) getApplicationContext()).fetchMemberProfile((Runnable) null);
                }
            } else if (requestCode == 2349) {

                if (c().a(R.id.main_content) instanceof EVoucherSelectorFragment) {
                    ((DataController) getApplicationContext()).fetchMemberProfile((Runnable) null);
                }
            } else if (requestCode == 3000) {

                if (resultCode == Activity.RESULT_OK) {

                    expandSlidingPanel();
                }
            } else if (requestCode == 203) {

                CropImageView.a_2 result = Ba.a(data);

                if (resultCode == Activity.RESULT_OK) {
                    Uri resultUri = result.b;

                    try {
                        D.a(new File(resultUri.getPath()), D.b(this));

                        if (pendingPhotoSource == BaseActivity.PhotoSource.CAMERA) {
                            Intent cropPreviewIntent = new Intent();
                            cropPreviewIntent.putExtra("type", NewCameraPreviewActivity.PictureSource.CAMERA.toString());
                            startActivityWithExtrasForResult(MainActivity.this,
                                    NewCameraPreviewActivity.class, cropPreviewIntent, 3000);
                        } else if (pendingPhotoSource == BaseActivity.PhotoSource.GALLERY) {
                            Intent cropPreviewIntent = new Intent(MainActivity.this, NewCameraPreviewActivity.class);
                            cropPreviewIntent.putExtra("type", NewCameraPreviewActivity.PictureSource.GALLERY.toString());
                            startActivityForResult(cropPreviewIntent, 312);
                        }
                    } catch (IOException e) {
                        // The IOException is also printed. Both handlers pass the exception to
                        // c.g.a.k_2.a, and no preview opens.
                        e.printStackTrace();
                        c.g.a.k_2.a(e);
                    } catch (Exception e) {
                        c.g.a.k_2.a(e);
                    }
                } else if (resultCode == 204) {
                    Exception error = result.c;
                    c.g.a.k_2.a(error);
                    Toast.makeText(this, R.string.invalid_image, Toast.LENGTH_SHORT).show();
                }
            }
        } else if (resultCode == Activity.RESULT_OK) {
            // Mall selection (112) or mall selection followed by logout (301)
            Fragment current = c().a(R.id.main_content);

            // Refresh selected mall information
            Mall selectedMall = AppUtils.getSelectedMall(MainActivity.this);
            // With a selected mall, the mall is reloaded for the fragment captured above and the
            // choice is logged with the mall's full name. With all malls chosen,
            // DataController.selectedMall is cleared and the all-mall event is logged.
            if(selectedMall != null) {
                loadMallFragment(selectedMall.getKeyName(), current);

                logAnalyticsEvent("Mall Selection", String.format("Mall Selection - Select %s", selectedMall.getFullName()), true);
            } else {
                ((DataController) getApplicationContext()).selectedMall = null;

                logAnalyticsEvent("Mall Selection", "Mall Selection - Select All Mall", true);
            }

            // Only a HomeFragment is updated directly: its title follows the selection and its
            // adverts reload. For 301 the widgets reload and the user is logged out; for 112 the
            // widget list is only redrawn.
            if(current instanceof HomeFragment) {
                setToolbarTitle(selectedMall != null ? selectedMall.getFullName() : getString(R.string.title_all_malls));
                ((HomeFragment)current).loadAdverts();

                if(requestCode == 301) {
                    ((HomeFragment)current).loadWidgets();
                    logoutUser(this);
                } else {
                    ((HomeFragment) current).widgetAdapter.notifyDataSetChanged();
                }
            }
            // Refresh Store Locator
            Store.refreshSingletonSelectedStores(this);
            // These steps run after Store.refreshSingletonSelectedStores, so the mall line and the
            // adapter that setupSearch builds from getSelectedStores follow the new selection.
            updateMallName();
            setupSearch();
        }
    }

    /**
     * Below transition phase 2, back works through three levels in order: it closes an open
     * drawer, then collapses an expanded photo panel, then applies the current fragment's rule. At
     * phase 2 or above it finishes the activity with the left_to_right animation.
     */
    @Override
    public void onBackPressed() {
        if(AppUtils.getTransitionPhase(this) < 2) {
            if (drawerLayout.isDrawerOpen(8388611)) {
                scheduleCloseDrawer();
            } else if (slidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
                slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            } else {
                // StoreLocatorFragment and RewardFragment are tested before the general
                // BaseFragment branch, so their own rules apply first. A fragment that is not a
                // BaseFragment, or no fragment at all, finishes the activity.
                Fragment current = c().a(R.id.main_content);
                if (current instanceof StoreLocatorFragment) {

                    StoreLocatorFragment storeLocatorFragment = (StoreLocatorFragment) current;

                    // While the store locator's mainLayout is hidden, back does nothing here. With
                    // it visible, no selected mall leads to the exit prompt, and a selected mall
                    // makes ft receive a fresh StoreLocatorFragment instead.
                    if (storeLocatorFragment.mainLayout.getVisibility() == View.VISIBLE) {

                        // Without a selected mall confirm exit, otherwise reload the store locator
                        Mall selectedMall = AppUtils.getSelectedMall(MainActivity.this);
                        if(selectedMall == null) {
                            showExitConfirmation();
                        } else {
                            B ft = c().a();
                            ft.b(R.id.main_content, new StoreLocatorFragment());
                            ft.a();
                        }
                    }
                } else if (current instanceof RewardFragment) {
                    RewardFragment rewardFragment = (RewardFragment) current;
                    // An expanded panel inside RewardFragment is collapsed first, so a second back
                    // press leads to the exit prompt.
                    if (rewardFragment.slidingPanel.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {

                        rewardFragment.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);

                    } else {
                        showExitConfirmation();
                    }
                } else if (current instanceof BaseFragment) {

                    showExitConfirmation();

                } else {
                    finish();
                }
            }
        } else {
            finish();
            // Set right after finish so the animation applies to this closing transition.
            overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // State is deliberately not saved
    }

    /**
     * The menu depends on the current fragment. Every fragment not in the list below, for example
     * HomeFragment or StoreLocatorFragment, gets the mall-selection menu. EVoucherSelectorFragment
     * is in that list, so it gets at most the verification alert, which appears when there is no
     * profile or the profile is not verified.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        MenuInflater menuInflater = getMenuInflater();

        // Fragments that do not show the mall selector
        boolean isSLFragment = false;
        Fragment current = c().a(R.id.main_content);
        if (current instanceof RewardFragment
                || current instanceof RedeemListFragment
                || current instanceof EVoucherSelectorFragment
                || current instanceof HelpFragment
                || current instanceof RewardsFragment
                || current instanceof TutorialFragment2
                || current instanceof FavouriteListFragment
                || current instanceof SettingsFragment
                || current instanceof CarParkFragment
                || current instanceof ReservationsFragment
                || current instanceof MainFragment
                || current instanceof VoucherListFragment
                || current instanceof DealsFragment) {

            isSLFragment = true;

        }

        if (!isSLFragment) {
            menuInflater.inflate(R.menu.mall_selection_menu, menu);
        }

        if(current instanceof EVoucherSelectorFragment) {

            Profile profile = AppUtils.getProfile(this);

            if(profile == null) {

                // Profile do not exists
                menuInflater.inflate(R.menu.verification_alert_menu, menu);
            } else if(!profile.isVaapVerified()) {

                // Profile do not verified
                menuInflater.inflate(R.menu.verification_alert_menu, menu);
            }
        }

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Only a NullPointerException from super.onDestroy is caught and logged; any other exception
     * still propagates.
     */
    @Override
    public void onDestroy() {

        try {
            super.onDestroy();
        } catch (NullPointerException e) {

            Log.e("##NPE", "MainActivity -> NPE: Bug workaround");
        }
    }

    /**
     * Handle notification extras when the activity receives a new intent
     */
    @Override
    public void onNewIntent(Intent intent) {
        // setIntent makes getIntent return this new intent, which the code below reads.
        super.onNewIntent(intent);
        setIntent(intent);

        // The notification extra holds a Notification as JSON. Its story type maps to an action:
        // HAPPENING 0, BLOG 1, STORE 2, URL 3, ANNOUNCE 4, and any other value -1, which builds no
        // intent. Example: NOTI-STORE gives action 2, so StoreDetailsActivity starts with id, the
        // notification JSON and notification_type.
        if (getIntent().getExtras() != null && common.helper.AuthHeaderBuilder.hasExtra(this, "notification")) {
            Intent it = null;

            Gson gson = new Gson();
            String str = getIntent().getExtras().getString("notification");
            Notification notification = gson.fromJson(str, Notification.class);

            Bundle b = new Bundle();

            int action = -1;
            String storyType = notification.getStoryType();
            switch (storyType) {
                case "NOTI-HAPPENING":
                    action = 0;
                    break;
                case "NOTI-BLOG":
                    action = 1;
                    break;
                case "NOTI-STORE":
                    action = 2;
                    break;
                case "NOTI-URL":
                    action = 3;
                    break;
                case "NOTI-ANNOUNCE":
                    action = 4;
                    break;
                default:
                    break;
            }

            switch (action) {

                // Happening and blog notifications both open ItemDetailsActivity; the bundle
                // carries the id and the notification serialized again with Gson.
                case 0:
                    it = new Intent(this, ItemDetailsActivity.class);
                    b.putInt("id", notification.getId());
                    b.putString("notification", new Gson().toJson(notification));
                    break;
                case 1:
                    it = new Intent(this, ItemDetailsActivity.class);
                    b.putInt("id", notification.getId());
                    b.putString("notification", new Gson().toJson(notification));
                    break;
                case 2:
                    it = new Intent(this, StoreDetailsActivity.class);
                    b.putInt("id", notification.getId());
                    b.putString("notification", new Gson().toJson(notification));
                    break;
                // URL notifications put title and url straight on the intent, so the bundle added
                // later contributes only notification_type.
                case 3:
                    it = new Intent(this, WebViewActivity.class);
                    it.putExtra("title", notification.getTitle());
                    it.putExtra("url", notification.getCustomExternalURL());
                    break;
                // Announcements show a dialog and leave it null; the check on story type below
                // skips them as well.
                case 4:
                    new ExpandableTextDialog(this, notification.getTitle(), notification.getDescription(), new MainNotificationClickTask(this)).show();
                    break;
            }
            // Announcements only show a dialog
            if (!notification.getStoryType().equals("NOTI-ANNOUNCE")) {
                b.putString("notification_type", notification.getStoryType());

                // it is still null for unknown story types, so nothing starts for them.
                if (it != null) {

                    it.putExtras(b);
                    startActivity(it);
                    overridePendingTransition(R.anim.enter, R.anim.exit);
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only mall selection returns early with true. Every other item falls through the
        // remaining checks and ends in super.onOptionsItemSelected.
        int i = item.getItemId();

        // Starts MallSelectorActivity for request 112, which the mall-selection branch at the end
        // of onActivityResult handles, with a slide_up over stay transition.
        if (i == R.id.action_mall_selection) {
            String title = HomeFragment.TITLE;
            logAnalyticsEvent(title, "Home - Tap On Mall Selector", true);

            Intent intent = new Intent(this, MallSelectorActivity.class);
            startActivityForResult(intent,
                    112);

            overridePendingTransition(R.anim.slide_up, R.anim.stay);
            return true;
        } else if (i == R.id.redeem_menu){
            // With the go to e voucher action, SearchVappCallback shows VoucherListFragment on
            // success, or starts registration under request 400 when the error says the profile is
            // missing.
            searchVapp("go to e voucher");
        }

        if (i == R.id.voucher_menu) {

            RedeemListFragment redeemListFragment = new RedeemListFragment(true);
            B ft = c().a();
            ft.b(R.id.main_content, redeemListFragment);
            ft.a();
            refreshMainContent(null, false);
        }

        // Uses the same conditions that inflate verification_alert in onCreateOptionsMenu: no
        // profile shows MembershipDialog, an unverified profile shows MembershipRequiredDialog,
        // and a verified profile shows nothing.
        if(i == R.id.verification_alert) {
            Profile profile = AppUtils.getProfile(this);
            if(profile == null) {
                MembershipDialog dialog = new MembershipDialog(this, "evoucher", getString(R.string.non_member_e_voucher_dialog_content));
                dialog.show();
            } else if(!profile.isVaapVerified()) {
                MembershipRequiredDialog dialog = new MembershipRequiredDialog(this, getString(R.string.vaap_verification_dialog_title), getString(R.string.vaap_verification_dialog_desc),
                        getString(R.string.vaap_verification_dialog_ok), getString(R.string.vaap_verification_dialog_dismiss), "verification alert");
                dialog.show();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Handles the results of requests 124 and 125 from the two camera permission methods; any
     * other code goes to the default branch.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 124:
                // Both permissions start as GRANTED, and only those present in the result arrays
                // are overwritten, so a permission held before and not asked for counts as
                // granted. Example: only storage was asked for and it was granted, so the map ends
                // with both GRANTED and startCamera runs. With empty arrays both preset values
                // stay and startCamera runs as well.
                Map<String, Integer> perms = new HashMap<>();
                // Initialize the map with both permissions
                perms.put(Manifest.permission.CAMERA, PackageManager
                        .PERMISSION_GRANTED);
                perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager
                        .PERMISSION_GRANTED);
                // Fill with actual results from user
                for (int i = 0; i < permissions.length; i++)
                    perms.put(permissions[i], grantResults[i]);
                // Check for both permissions
                if (perms.get(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                        && perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED) {
                    startCamera();
                } else {
                    // When neither permission has a rationale to show, the permissions denied in
                    // this result are collected and passed to showPermissionDialog. The toast
                    // appears on every denial, with or without that dialog.
                    boolean showRationaleCamera = false;
                    boolean showRationaleStorage = false;
                    if (Build.VERSION.SDK_INT >= 23) {
                        showRationaleCamera = shouldShowRequestPermissionRationale(Manifest
                                .permission.CAMERA);
                        showRationaleStorage = shouldShowRequestPermissionRationale(Manifest
                                .permission.WRITE_EXTERNAL_STORAGE);
                    }
                    if (!showRationaleCamera && !showRationaleStorage) {
                        // Collect the denied permissions
                        List<String> deniedPermissions = new ArrayList<>();
                        int index = 0;
                        for (int result : grantResults) {
                            if (result == PackageManager.PERMISSION_DENIED) {
                                deniedPermissions.add(permissions[index]);
                            }
                            index++;
                        }
                        //show dialog
                        showPermissionDialog(deniedPermissions);
                    }
                    //some permission denied
                    Toast.makeText(this, "Some permission is denied. ", Toast.LENGTH_SHORT).show();
                }
                break;
            case 125:
                // Same handling as 124, but success ends in startCameraLegacy.
                Map<String, Integer> perms1 = new HashMap<>();
                // Initialize the map with both permissions
                perms1.put(Manifest.permission.CAMERA, PackageManager
                        .PERMISSION_GRANTED);
                perms1.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager
                        .PERMISSION_GRANTED);
                // Fill with actual results from user
                for (int i = 0; i < permissions.length; i++)
                    perms1.put(permissions[i], grantResults[i]);
                // Check for both permissions
                if (perms1.get(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                        && perms1.get(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED) {
                    startCameraLegacy();
                } else {
                    boolean showRationaleCamera = false;
                    boolean showRationaleStorage = false;
                    if (Build.VERSION.SDK_INT >= 23) {
                        showRationaleCamera = shouldShowRequestPermissionRationale(Manifest
                                .permission.CAMERA);
                        showRationaleStorage = shouldShowRequestPermissionRationale(Manifest
                                .permission.WRITE_EXTERNAL_STORAGE);
                    }
                    if (!showRationaleCamera && !showRationaleStorage) {
                        // Collect the denied permissions
                        List<String> deniedPermissions = new ArrayList<>();
                        int index = 0;
                        for (int result : grantResults) {
                            if (result == PackageManager.PERMISSION_DENIED) {
                                deniedPermissions.add(permissions[index]);
                            }
                            index++;
                        }
                        //show dialog
                        showPermissionDialog(deniedPermissions);
                    }
                    //some permission denied
                    Toast.makeText(this, "Some permission is denied. ", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    /*********************************************************************************************
     * Inner Classes Declaration
     *********************************************************************************************/
    private class MallCallback implements c.s.a.a.e.b.c_2 {

        public Fragment fragment;

        public MallCallback(Fragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void a(Object response) {

            Mall mall = (Mall) response;
            ((DataController) getApplicationContext()).selectedMall = mall;

            if(fragment != null && fragment instanceof HomeFragment) {
                ((HomeFragment)fragment).widgetAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void a(c.s.a.a.c.a.d_2 exception) {

            SdkUtil.buildServerError(MainActivity.this, exception);

            dismissProgressDialog();
        }
    }

    /**
     * Callback for the available-vouchers request. A non-null array is passed with key to
     * getSpiceManager().a, its length goes to DataController.loginState (for example 3 for three
     * vouchers), and a HomeFragment's widgets are redrawn. A null array with retry false asks once
     * more with a copy whose retry is true; a second null then does nothing, so there is at most
     * one extra lookup.
     */
    private class VoucherCallback implements c.s.a.a.e.b.c_2<Voucher[]> {

        public String key;
        public boolean retry;
        public Fragment fragment;

        public VoucherCallback(String key, boolean retry, Fragment fragment) {
            this.key = key;
            this.retry = retry;
            this.fragment = fragment;
        }

        @Override
        public void a(Voucher[] vouchers) {

            if (vouchers != null) {
                getSpiceManager().a(key, vouchers);
                ((DataController) getApplicationContext()).loginState = vouchers.length;

                if(fragment != null && fragment instanceof HomeFragment) {
                    ((HomeFragment)fragment).widgetAdapter.notifyDataSetChanged();
                }
            } else if (!retry) { // Fall back to the cached vouchers once
                getSpiceManager().a(Voucher[].class, key,
                        0L, new VoucherCallback(key, true, fragment));
            }
        }

        /**
         * Failures only build the server error; unlike MallCallback, no progress dialog is
         * dismissed here.
         */
        @Override
        public void a(c.s.a.a.c.a.d_2 exception) {
            SdkUtil.buildServerError(MainActivity.this, exception);
        }
    }

    /**
     * Callback for searchVapp. Both paths dismiss the progress dialog that searchVapp showed. The
     * caller's action string picks the follow-up on success: a setup dialog, VoucherListFragment
     * with menu position 3, or closing VoucherListActivity.current and opening RedeemListActivity.
     * Any other action does nothing more than logging and dismissing.
     */
    private class SearchVappCallback implements c.s.a.a.e.b.c_2 {

        public Context context;
        public String action;

        public SearchVappCallback(Context context, String key, String action) {

            this.context = context;
            this.action = action;
        }

        @Override
        public void a(Object response) {

            APIResponse result = (APIResponse) response;
            MainActivity.this.logAnalyticsEvent("AMperkz", "AMperkz - Registered Vapp", false);

            MainActivity.this.dismissProgressDialog();

            switch (action) {
                case "from e voucher selector" :
                    ActionAlertDialog dialog = new ActionAlertDialog(MainActivity.this, "E-Voucher Setup", "We will now redirect you to V-aap to complete your e-voucher setup.",
                            "OKAY", "Start vapp");
                    dialog.show();
                    break;

                case "go to e voucher" :
                    VoucherListFragment voucherListFragment = new VoucherListFragment(true);
                    B ft = c().a();
                    ft.b(R.id.main_content, voucherListFragment);
                    ft.a();
                    navMenuList.setItemChecked(3, true);
                    break;
                // context is cast to BaseActivity only in this case; searchVapp passes the
                // activity itself.
                case "go to redeem from voucher":
                    VoucherListActivity.current.finish();
                    Intent intent = new Intent(MainActivity.this, RedeemListActivity.class);
                    startActivity(intent);
                    ((BaseActivity)context).overridePendingTransition(R.anim.enter, R.anim.exit);
                    break;
            }


        }

        @Override
        public void a(c.s.a.a.c.a.d_2 exception) {

            ServerError serverError = SdkUtil.buildServerError(MainActivity.this, exception);

            MainActivity.this.dismissProgressDialog();

            // Only an error message containing Profile not found leads to
            // VappRegistrationActivity, started under 400, 402 or 2348 according to the action,
            // each handled in onActivityResult; any other error shows its message in a dialog. The
            // slide_up transition is applied even when the action matches no case.
            if (serverError.getErrorMsg().contains("Profile not found")) {
                Intent intent;
                switch (action) {
                    case "go to e voucher":
                        intent = new Intent(MainActivity.this, VappRegistrationActivity.class);
                        startActivityForResult(intent, 400);
                        break;

                    case "go to redeem from voucher":
                        intent = new Intent(MainActivity.this, VappRegistrationActivity.class);
                        startActivityForResult(intent, 402);
                        break;

                    case "from e voucher selector" :
                        intent = new Intent(MainActivity.this, VappRegistrationActivity.class);
                        startActivityForResult(intent, 2348);
                        break;
                }

                MainActivity.this.overridePendingTransition(R.anim.slide_up, R.anim.stay);

            } else {
                ExpandableTextDialog dialog = new ExpandableTextDialog(MainActivity.this, getString(R.string.title_server_error), serverError.getErrorMsg());
                dialog.show();
            }

        }
    }

    /*********************************************************************************************
     * General Methods Declaration
     *********************************************************************************************/
    public void setToolbarTitle(String title) {

        // Below transition phase 2 only the title text changes; at phase 2 or above the back
        // chevron and its listener are set as well.
        if(AppUtils.getTransitionPhase(this) < 2) {
            TextView txtToolbarTitle = (TextView) toolbar2.findViewById(R.id.txt_toolbar_title);
            txtToolbarTitle.setText(title);
        } else
            setToolbarTitleWithBack(title);
    }

    /**
     * Sets the title, the left chevron and a MainBackClickListener on toolbar2; each call replaces
     * the previous navigation listener.
     */
    public void setToolbarTitleWithBack(String title) {

        // Set up left back icon for toolbar
        TextView txtToolbarTitle = (TextView) toolbar2.findViewById(R.id.txt_toolbar_title);
        txtToolbarTitle.setText(title);

        toolbar2.setNavigationIcon(getResources().getDrawable(R.mipmap.img_icon_leftchev));
        toolbar2.setNavigationOnClickListener(new MainBackClickListener(this));
    }

    /**
     * The steps run in this order: rebuild the side menu for the current login state, show
     * successMsg unless AppUtils.isBlank reports it blank, optionally call showHomeOrDefault, then
     * refresh the fragment read from main_content. A HomeFragment also redraws its widgets and
     * runs refreshMallAndVouchers. Every BaseFragment then gets loadData, and any other fragment
     * is left alone. Example: refreshMainContent(null, false), as the activity results call it,
     * shows no dialog and changes no fragment.
     */
    public void refreshMainContent(String successMsg, boolean checkShowHomeOrDefault) {

        setupSideMenu();

        if (!AppUtils.isBlank(successMsg))
            showMessageDialog(successMsg, (Runnable) null);

        if (checkShowHomeOrDefault)
            showHomeOrDefault();

        Fragment current = c().a(R.id.main_content);
        if (current instanceof BaseFragment) {

            if(current instanceof HomeFragment) {
                ((HomeFragment) current).widgetAdapter.notifyDataSetChanged();
                refreshMallAndVouchers();
            }

            ((BaseFragment) current).loadData();
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    public final boolean checkPermission(List<String> permRequest, String permission) {
        if (a.b.b.a.a.a_2.b(this, permission)
                != PackageManager.PERMISSION_GRANTED) {
            permRequest.add(permission);
            return shouldShowRequestPermissionRationale(permission);
        }
        return true;
    }

    /**
     * Sends a CarparkAvailabilityRequest for the given id with a retry policy, a null request key
     * and a MallCallback holding currentFragment; the Mall that comes back becomes
     * DataController.selectedMall. Both callers pass the selected mall's key name.
     */
    public void loadMallFragment(String selectedCarparkId, Fragment currentFragment) {
        k_2 request = new CarparkAvailabilityRequest(this, selectedCarparkId);
        request.i = SdkUtil.createRetryPolicy();
        getSpiceManager().a(request, null, -1L, new MallCallback(currentFragment));
    }

    /**
     * Starts a happening search for searchText. The progress bar is shown, and searchList2 gets a
     * new HappeningAdapter holding one empty HappeningItem while the search runs. query.n is set
     * to 5, and only when a mall is selected is query.E set to mall_id followed by its id, for
     * example mall_id=7. Results go to HappeningSearchHandler.
     */
    public static void searchHappenings(MainActivity mainActivity, String searchText) {
        mainActivity.searchProgressBar.setVisibility(View.VISIBLE);
        List<HappeningItem> tempList = new ArrayList<>();
        tempList.add(new HappeningItem());
        mainActivity.happeningAdapter = new HappeningAdapter(mainActivity, tempList);
        mainActivity.searchList2.setAdapter(mainActivity.happeningAdapter);
        c.c.a.a.a_2 client = new c.c.a.a.a_2("YOUR_ALGOLIA_APP_ID", "YOUR_ALGOLIA_API_KEY");
        f_2 index = new f_2(client, "amperkz_happening");
        Mall mall = AppUtils.getSelectedMall(mainActivity);
        h_2 query = new h_2(searchText);
        query.n = 5;
        if (mall != null)
            query.E = "mall_id=" + mall.getId();
        HappeningSearchHandler handler = new HappeningSearchHandler(mainActivity);
        c.c.a.a.i_2 helper = new c.c.a.a.i_2(handler, query);
        f_2.a_2 as = index.new a_2(null);
        as.execute(new c.c.a.a.i_2[]{helper});
    }

    /**
     * Switches the drawer to recent searches: among the lists only recentSearchList stays visible,
     * the nav menu and greeting are hidden, and the clear icon appears. The list starts with a
     * header item of type 2, which becomes type 3 when AppUtils.getRecentSearches adds nothing.
     * Example: two recent searches give three items and type 2; none gives one item and type 3.
     */
    public static void showSearchResults(MainActivity mainActivity) {

        mainActivity.noResultText.setVisibility(View.GONE);
        mainActivity.searchList.setVisibility(View.GONE);
        mainActivity.searchList2.setVisibility(View.GONE);
        mainActivity.recentSearchList.setVisibility(View.VISIBLE);

        // Recent searches, headed by a section item
        List<BaseSearchInfo> recentSearchStore = new ArrayList<>();

        BaseSearchInfo info = new BaseSearchInfo();
        info.setTypeId(2);
        recentSearchStore.add(info);

        List<BaseSearchInfo> fSignatures = AppUtils.getRecentSearches(mainActivity);
        recentSearchStore.addAll(fSignatures);
        // Header only: switch to the empty state item
        if (recentSearchStore.size() <= 1)
            info.setTypeId(3);

        // Recent Search Result
        SearchResultAdapter recentSearchAdapter = new SearchResultAdapter(mainActivity, R
                .layout.search_list_row,
                recentSearchStore);
        mainActivity.recentSearchList.setAdapter(recentSearchAdapter);
        recentSearchAdapter.notifyDataSetChanged();

        mainActivity.doubleListScrollView.setVisibility(View.VISIBLE);
        mainActivity.navMenuList.setVisibility(View.GONE);
        mainActivity.greetingsBox.setVisibility(View.GONE);
        mainActivity.searchEditText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap
                .img_icon_search, 0, R.mipmap.img_icon_clear, 0);
    }

    /**
     * Reset the search layout back to the navigation menu
     */
    public static void resetSearchView(MainActivity mainActivity) {

        // Hide keyboard inputs
        mainActivity.hideKeyboard();

        // Clear search text
        mainActivity.searchEditText.setText("");

        // Reset search result
        mainActivity.searchList.setVisibility(View.GONE);
        mainActivity.searchList2.setVisibility(View.GONE);
        mainActivity.doubleListScrollView.setVisibility(View.GONE);
        mainActivity.navMenuList.setVisibility(View.VISIBLE);

        mainActivity.greetingsBox.setVisibility(View.VISIBLE);

        // Leaving only the search icon removes the clear icon that showSearchResults and
        // showSearchListPanel add. Clearing the text above also fires the text watchers attached
        // in setupSearch.
        mainActivity.searchEditText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap
                .img_icon_search,
                0, 0, 0);
    }

    /**
     * Used after results 800 and 1010; DataController.requestLogin receives a MainUpdateRunnable
     * for this activity.
     */
    public void loadVouchers(Context context) {
        MainUpdateRunnable runnable = new MainUpdateRunnable(this);
        ((DataController) getApplicationContext()).requestLogin(this, runnable);
    }

    /**
     * When packageName has a launch intent, the external app starts under request 2349 with the
     * stored profile's identity and contact fields in its extras. Otherwise a market details link
     * for packageName is opened in a new task.
     */
    public void launchVappApp(Context context, String packageName) {

        Intent appIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);

        if (appIntent != null) {

            // A launch intent asks for a new task, which would cancel the result at once.
            appIntent.removeFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // The stored profile supplies every personal field below; the remaining extras are
            // fixed strings.
            Profile profile = AppUtils.getProfile(context);

            Bundle appBundle = new Bundle();
            appBundle.putString("from", "vaap_launcher");
            appBundle.putString("mediacode", "AMperkz");
            appBundle.putString("identifier", profile.getNric());
            appBundle.putString("mobile_number", profile.getMobileNo());
            appBundle.putString("country_code", "65");
            appBundle.putString("first_name", profile.getFirstName());
            appBundle.putString("last_name", profile.getLastName());
            appBundle.putString("DOB", profile.getBirthday());
            appBundle.putString("email", profile.getEmail());
            appBundle.putString("gender_code", profile.getGender());
            appBundle.putString("merchant_code", "AMM");
            appBundle.putString("tab", "discover");

            appIntent.putExtras(appBundle);

            startActivityForResult(appIntent, 2349);
        } else {
            // App not installed: open its store page
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Nothing is opened when nothing on the device handles market URIs.
            intent.setData(Uri.parse("market://details?id=" + packageName));
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // No app can handle the market link on this device.
            }
        }

    }

    /**
     * These static helpers each read or write one field of the given activity; every setter
     * returns the value it stored.
     */
    public static int setSelectedTab(MainActivity mainActivity, int selectedTab) {

        mainActivity.selectedTab = selectedTab;
        return selectedTab;
    }

    public static int getSelectedTab(MainActivity mainActivity) {

        return mainActivity.selectedTab;
    }

    public static TextView getNoResultText(MainActivity mainActivity) {

        return mainActivity.noResultText;
    }

    public static SearchResultAdapter getSearchAdapter(MainActivity mainActivity) {

        return mainActivity.searchAdapter;
    }

    public static ListView getSearchList2(MainActivity mainActivity) {

        return mainActivity.searchList2;
    }

    public static HappeningAdapter setHappeningAdapter(MainActivity mainActivity, HappeningAdapter happeningAdapter) {

        mainActivity.happeningAdapter = happeningAdapter;
        return happeningAdapter;
    }

    public static HappeningAdapter getHappeningAdapter(MainActivity mainActivity) {

        return mainActivity.happeningAdapter;
    }

    public static ProgressBar getSearchProgressBar(MainActivity mainActivity) {

        return mainActivity.searchProgressBar;
    }

    public static String setLastSearchQuery(MainActivity mainActivity, String searchQuery) {

        mainActivity.lastSearchQuery = searchQuery;
        return searchQuery;
    }

    public static String getLastSearchQuery(MainActivity mainActivity) {

        return mainActivity.lastSearchQuery;
    }

    public static ScrollView getDoubleListScrollView(MainActivity mainActivity) {

        return mainActivity.doubleListScrollView;
    }

    public static SlidingUpPanelLayout getSlidingLayout(MainActivity mainActivity) {

        return mainActivity.slidingLayout;
    }

    /**
     * On API 23 and above this goes through the permission request; below it the camera starts
     * directly. A device without the camera feature gets neither, and the panel is collapsed in
     * every case.
     */
    public static void openCameraFromPanel(MainActivity mainActivity) {

        if (mainActivity.hasCameraFeature()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mainActivity.requestCameraAndStoragePermissions();
            } else {
                mainActivity.startCamera();
            }
        }
        mainActivity.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
    }

    /**
     * Runs the storage check and then the image picker through
     * requestStoragePermissionAndPickImage.
     */
    public static void openImagePickerFromPanel(MainActivity mainActivity) {

        mainActivity.requestStoragePermissionAndPickImage();
    }

    /**
     * Same as openCameraFromPanel, but through the 125 request and startCameraLegacy.
     */
    public static void openCaptureFromPanel(MainActivity mainActivity) {

        if (mainActivity.hasCameraFeature()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mainActivity.requestCameraAndStoragePermissionsForCapture();
            } else {
                mainActivity.startCameraLegacy();
            }
        }
        mainActivity.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
    }

    public static MonsterratEditTextView getSearchEditText(MainActivity mainActivity) {

        return mainActivity.searchEditText;
    }

    /**
     * Shows both search result lists and hides recent searches, the reverse of showSearchResults
     * for the lists; both methods hide the menu and greeting and show the clear icon.
     */
    public static void showSearchListPanel(MainActivity mainActivity) {

        mainActivity.searchList.setVisibility(View.VISIBLE);
        mainActivity.searchList2.setVisibility(View.VISIBLE);
        mainActivity.recentSearchList.setVisibility(View.GONE);
        mainActivity.doubleListScrollView.setVisibility(View.VISIBLE);
        mainActivity.navMenuList.setVisibility(View.GONE);
        mainActivity.greetingsBox.setVisibility(View.GONE);
        mainActivity.searchEditText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap
                .img_icon_search, 0, R.mipmap.img_icon_clear, 0);
    }

    public static void refreshProfileFragment(MainActivity mainActivity) {

        mainActivity.refreshProfileFragments();
    }

    /**
     * Shows a Loading progress dialog that SearchVappCallback dismisses on both success and
     * failure, and sends SearchVappRequest through DataController.ensureSpiceManager rather than
     * getSpiceManager. The action should be one of the strings the callback switches on: from e
     * voucher selector, go to e voucher, or go to redeem from voucher.
     */
    public void searchVapp(String action) {
        showProgressDialog("Loading...");
        k_2 request = new SearchVappRequest(this);
        request.i = SdkUtil.createRetryPolicy();
        ((DataController) getApplicationContext()).ensureSpiceManager().a(request,
                "SearchVappRequest", -1L,
                new SearchVappCallback(this, "SearchVappRequest", action));
    }

    /**
     * Only a HomeFragment reacts to loaded data, through showTransitionPopupIfNeeded; other
     * fragments are not called.
     */
    @Override
    public void onDataLoaded() {

        Fragment current = c().a(R.id.main_content);

        if (current instanceof HomeFragment) {

            ((HomeFragment) current).showTransitionPopupIfNeeded();
        }
    }
}
