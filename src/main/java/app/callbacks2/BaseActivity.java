/*
 * Base activity that the app's screens extend, holding shared helpers for navigation, the camera
 * flow, toolbars, analytics, dialogs and checks that run when a screen resumes. Most navigation
 * helpers start another screen for a result under a request code and play the enter/exit slide
 * animation, and onActivityResult routes the OK results for those codes back into refreshes,
 * closes or camera steps. The progress dialog, login state, favourites and several static flags
 * live on the DataController application object, so they are shared by every activity. onResume
 * runs a version check at most every 12 hours, a social login prompt when more than 6 hours have
 * passed, and transition-phase checks that can lead to the consent redirect.
 */
package app.callbacks2;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import app.api.VersionApi;
import app.api.request.UpdateGuestInterestRequest;
import app.dialog2.ActionAlertDialog;
import app.dialog2.ExpandableTextDialog;
import app.dialog2.MembershipRequiredDialog;
import app.screens.HomeFragment;
import app.util.ApiRequests;
import app.util.AppUtils;

import common.helper.AuthHeaderBuilder;

import com.braravia.asiamalls.DataController;
import com.braravia.asiamalls.activity.CameraHelpActivity;
import com.braravia.asiamalls.activity.DualCameraActivity;
import com.braravia.asiamalls.activity.FavouriteListingActivity;
import com.braravia.asiamalls.activity.ForgotPasswordActivity;
import com.braravia.asiamalls.activity.GiveConsentActivity;
import com.braravia.asiamalls.activity.ItemDetailsActivity;
import com.braravia.asiamalls.activity.MainActivity;
import com.braravia.asiamalls.activity.MyEvoucherActivity;
import com.braravia.asiamalls.activity.NewCameraActivity;
import com.braravia.asiamalls.activity.NewTutorialActivity;
import com.braravia.asiamalls.activity.PreferenceActivity;
import com.braravia.asiamalls.activity.RedeemEVoucherTabActivity;
import com.braravia.asiamalls.activity.RedeemEdealsActivity;
import com.braravia.asiamalls.activity.RedeemVoucherDetailsActivity;
import com.braravia.asiamalls.activity.SignInActivity;
import com.braravia.asiamalls.activity.SignUpActivity;
import com.braravia.asiamalls.activity.SplashScreenActivity;
import com.braravia.asiamalls.activity.StoreDetailsActivity;
import com.braravia.asiamalls.activity.WidgetSelectorActivity;
import com.braravia.asiamalls.model.APIResponse;
import com.braravia.asiamalls.model.BaseItem;
import com.braravia.asiamalls.model.EdealsItem;
import com.braravia.asiamalls.model.GuestInterest;
import com.braravia.asiamalls.model.Mall;
import com.braravia.asiamalls.model.Profile;
import com.braravia.asiamalls.model.Store;
import com.braravia.asiamalls.model.Version;
import com.braravia.asiamalls.model.Voucher;
import com.github.ybq.android.spinkit.style.Wave;
import com.google.gson.Gson;
import com.octo.android.robospice.JacksonSpringAndroidSpiceService;

import a.b.k.a.D;
import a.b.k.a.n;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import sg.com.asiamalls.android.R;

/**
 * Subclasses inherit every helper below; the request codes used by the launch methods must stay in
 * step with the branches in onActivityResult, or a returning screen's result is silently dropped.
 */
public class BaseActivity extends n {

    /**
     * Set by setupToolbar or setupSelectorToolbar; setBackNavigationEnabled and
     * setToolbarNavigation dereference it, so one of the setup methods must run first in the
     * subclass.
     */
    public Toolbar toolbar;

    /**
     * Assigned in onCreate and used by logFacebookEvent, so logging an event before onCreate would
     * dereference null.
     */
    public c.l.a.r facebookHelper;

    /**
     * Null until a camera capture returns OK under code 2348 or 2998, at which point
     * onActivityResult sets it to CAMERA.
     */
    public PhotoSource pendingPhotoSource = null;

    /**
     * Where the pending photo came from; only CAMERA is assigned anywhere in this class.
     */
    public enum PhotoSource {
        CAMERA,
        GALLERY
    }

    /**
     * Only the extras of this throwaway intent (page = 1) are copied by
     * startActivityWithExtrasForResult; the 2348 code makes onActivityResult treat an OK result
     * exactly like a normal camera capture.
     */
    public void openDualCamera() {
        Intent intent = new Intent();
        intent.putExtra("page", 1);
        startActivityWithExtrasForResult(this, DualCameraActivity.class, intent, 2348);
    }

    /**
     * While the help flag is still true, the help screen runs first under code 2999, and an OK
     * result from it opens the retake camera; otherwise the retake camera opens at once.
     */
    public void openRetakeCameraWithHelp() {
        if (isCameraHelpShown()) {
            startActivityForResult(new Intent(BaseActivity.this, CameraHelpActivity.class), 2999);
        } else {
            openRetakeCamera();
        }
    }

    /**
     * Same help-first pattern as the retake version, but with code 2347, whose OK result calls
     * openCamera, which then rechecks permissions.
     */
    public void openNewCameraWithHelp() {
        if (isCameraHelpShown()) {
            startActivityForResult(new Intent(BaseActivity.this, CameraHelpActivity.class), 2347);
        } else {
            openCamera();
        }
    }

    /**
     * From Android 6 (API 23) storage write and camera are runtime permissions, so both checks
     * must equal PERMISSION_GRANTED before the camera opens; if either fails, the app's own
     * settings dialog is shown instead. Older versions grant at install time, so the camera opens
     * directly. The capture comes back under code 2348.
     */
    public void openCamera() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (a.b.b.a.a.a_2.b(BaseActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && a.b.b.a.a.a_2.b(BaseActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                startActivityWithExtrasForResult(BaseActivity.this, NewCameraActivity.class, null, 2348);
            } else {
                // Both permissions are listed even when only one of them is missing.
                List<String> permissions = new ArrayList<>();
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                permissions.add(Manifest.permission.CAMERA);
                showPermissionDialog(permissions);
            }
        } else {
            startActivityWithExtrasForResult(BaseActivity.this, NewCameraActivity.class, null, 2348);
        }
    }

    /**
     * Same permission gate as openCamera, but the isretake extra is set and the result code is
     * 2998, which onActivityResult handles the same way as 2348.
     */
    public void openRetakeCamera() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (a.b.b.a.a.a_2.b(BaseActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && a.b.b.a.a.a_2.b(BaseActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent();
                intent.putExtra("isretake", true);
                startActivityWithExtrasForResult(BaseActivity.this, NewCameraActivity.class, intent, 2998);
            } else {
                List<String> permissions = new ArrayList<>();
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                permissions.add(Manifest.permission.CAMERA);
                showPermissionDialog(permissions);
            }
        } else {
            Intent intent = new Intent();
            intent.putExtra("isretake", true);
            startActivityWithExtrasForResult(BaseActivity.this, NewCameraActivity.class, intent, 2998);
        }
    }

    /**
     * Opens the e-voucher tab screen with isRedeem false and does not wait for a result.
     */
    public void openRedeemEVoucher() {
        Intent intent = new Intent(this, RedeemEVoucherTabActivity.class);
        intent.putExtra("isRedeem", false);
        startActivity(intent);
        overridePendingTransition(R.anim.enter, R.anim.exit);
    }

    /**
     * Reads a flag from its own preferences file; when the key is absent it returns true, so the
     * help screen keeps showing until something stores false under CAMERA_ACTIVITY_SHOW_HELP.
     */
    public final boolean isCameraHelpShown() {
        SharedPreferences sharedPreferences = getSharedPreferences("CAMERA_ACTIVITY_HELP", Context.MODE_PRIVATE);
        boolean show = true;
        if (sharedPreferences.contains("CAMERA_ACTIVITY_SHOW_HELP")) {
            show = sharedPreferences.getBoolean("CAMERA_ACTIVITY_SHOW_HELP", true);
        }
        return show;
    }

    /**
     * Builds the request from the stored shopping interest ids and player id, gives it the shared
     * retry policy and submits it through the spice manager kept by the application object, with
     * ApiResponseCallback receiving the outcome.
     */
    public void submitGuestInterest() {
        c.s.a.a.e.k_2 request = new UpdateGuestInterestRequest(this, new GuestInterest(AppUtils.getShoppingInterestIds(this), AppUtils.getPlayerId(this)));
        request.i = app.tracking.SdkUtil.createRetryPolicy();
        ((DataController) getApplicationContext()).ensureSpiceManager().a(request, null, -1L, new ApiResponseCallback());
    }

    /**
     * The layout must contain tool_bar with a txt_toolbar_title child; the Toolbar is kept in the
     * field so the navigation helpers below can reach it later.
     */
    public void setupToolbar(String title) {
        // setup Toolbar header
        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        this.a(toolbar);
        this.h().setDisplayHomeAsUpEnabled(true);
        this.h().setHomeButtonEnabled(true);
        setToolbarTitle(title, this.toolbar);
    }

    /**
     * Variant for layouts that use selector_tool_bar; the only other difference is the down
     * chevron used as the up indicator.
     */
    public void setupSelectorToolbar(String title) {
        toolbar = (Toolbar) findViewById(R.id.selector_tool_bar);
        this.a(toolbar);
        this.h().setDisplayHomeAsUpEnabled(true);
        this.h().setHomeButtonEnabled(true);
        this.h().setHomeAsUpIndicator(R.mipmap.img_icon_downchev);
        setToolbarTitle(title, this.toolbar);
    }

    /**
     * Writes into the toolbar's own title TextView; a toolbar without txt_toolbar_title makes
     * findViewById return null and setText throw a NullPointerException.
     */
    public void setToolbarTitle(String title, Toolbar toolBar) {
        TextView text = (TextView) toolBar.findViewById(R.id.txt_toolbar_title);
        text.setText(title);
    }

    /**
     * With true it installs the left chevron and a BackClickListener bound to this activity.
     * Passing false only changes the two display flags, so an icon and listener set by an earlier
     * true call stay in place.
     */
    public void setBackNavigationEnabled(boolean enable) {
        h().setDisplayHomeAsUpEnabled(enable);
        h().setDisplayShowHomeEnabled(enable);
        if (enable) {
            toolbar.setNavigationIcon(getResources().getDrawable(R.mipmap.img_icon_leftchev));
            toolbar.setNavigationOnClickListener(new BackClickListener(this));
        }
    }

    /**
     * Same as setBackNavigationEnabled, but the icon comes from the caller's drawable id and
     * clicks go to a ConsentBackClickListener.
     */
    public void setToolbarNavigation(boolean enable, int drawID) {
        h().setDisplayHomeAsUpEnabled(enable);
        h().setDisplayShowHomeEnabled(enable);
        if (enable) {
            toolbar.setNavigationIcon(getResources().getDrawable(drawID));
            toolbar.setNavigationOnClickListener(new ConsentBackClickListener(this));
        }
    }

    public void openWidgetSelector() {
        Intent resultIntent = new Intent(this, WidgetSelectorActivity.class);
        startActivity(resultIntent);
        overridePendingTransition(R.anim.enter, R.anim.exit);
    }

    /**
     * The soft keyboard is hidden through the focused view's window token, so when nothing has
     * focus the call does nothing.
     */
    public void hideKeyboard() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * The request code doubles as a mode switch: 121 adds signInMode NRIC. The same code returns
     * to onActivityResult, where an OK result under 100 or 121 refreshes the main content.
     */
    public void openSignIn(int requestcode) {
        Intent intent = new Intent(this, SignInActivity.class);
        if (requestcode == 121) {
            intent.putExtra("signInMode", "NRIC");
        }
        startActivityForResult(intent, requestcode);
        overridePendingTransition(R.anim.enter, R.anim.exit);
    }

    /**
     * The intent is built from the given SignInActivity, but it is started from this activity
     * using SignInActivity's REQUEST_CODE_CONTINUE code.
     */
    public void openForgotPassword(SignInActivity signInActivity) {
        Intent intent = new Intent(signInActivity, ForgotPasswordActivity.class);
        startActivityForResult(intent, SignInActivity.REQUEST_CODE_CONTINUE);
        overridePendingTransition(R.anim.enter, R.anim.exit);
    }

    /**
     * Codes 111 and 113 mark the sign-up as e-voucher driven through the isEvoucher extra; every
     * code is passed through unchanged to startActivityForResult.
     */
    public void openSignUp(int requestCode) {
        Intent intent = new Intent(this, SignUpActivity.class);
        if (requestCode == 111 || requestCode == 113) {
            intent.putExtra("isEvoucher", true);
        }
        startActivityForResult(intent, requestCode);

        overridePendingTransition(R.anim.enter, R.anim.exit);
    }

    /**
     * With showSkip true the screen waits for a result under code 301 and slides up over this one;
     * otherwise it starts without a result and uses the normal enter/exit animations.
     * is_first_launch is sent in both cases.
     */
    public void openPreference(boolean showSkip, boolean isFirstLaunch) {
        Intent intent = new Intent(this, PreferenceActivity.class);
        if (showSkip) {
            intent.putExtra("show_skip", true);
            intent.putExtra("is_first_launch", isFirstLaunch);
            startActivityForResult(intent, 301);
            overridePendingTransition(R.anim.slide_up, R.anim.stay);
        } else {
            intent.putExtra("show_skip", false);
            intent.putExtra("is_first_launch", isFirstLaunch);
            startActivity(intent);
            overridePendingTransition(R.anim.enter, R.anim.exit);
        }
    }

    /**
     * NEW_TASK with CLEAR_TOP plus finish() removes this activity from the back stack, so Back
     * from the tutorial does not return here.
     */
    public void openTutorial() {
        Intent intent = NewTutorialActivity.createIntent(this, NewTutorialActivity.modeFirst);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        overridePendingTransition(R.anim.enter, R.anim.exit);
        finish();
    }

    /**
     * Same pattern as openTutorial: CLEAR_TOP clears the screens above an existing MainActivity,
     * then this activity finishes and plays the reverse slide.
     */
    public void openMain() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
        finish();
    }

    /**
     * TUTORIAL_DONE in the app preferences file decides the route; a missing key counts as not
     * done, so the first launch always goes to the tutorial.
     */
    public void openHomeOrTutorial() {
        SharedPreferences sharedPreferences = getSharedPreferences("ASIA_MALLS", MODE_PRIVATE);

        boolean isTutorialDone = false;
        if (sharedPreferences.contains("TUTORIAL_DONE")) {
            isTutorialDone = sharedPreferences.getBoolean("TUTORIAL_DONE", false);
        }

        if (isTutorialDone) {
            openMain();
        } else {
            openTutorial();
        }
    }

    /**
     * Clears the local session: notification id reset to 0, stored profile set to null, login
     * state 0 and favourites emptied, then MainActivity refreshes with true. MainActivity.instance
     * must be set, and the context must belong to the DataController application or the casts
     * fail.
     */
    public void logoutUser(Context activity) {
        AppUtils.setLastNotificationId(activity, 0);
        AppUtils.saveProfile(activity, null);
        ((DataController) activity.getApplicationContext()).loginState = 0;
        ((DataController) activity.getApplicationContext()).clearFavourites();

        MainActivity.instance.refreshMainContent(null, true);
        Log.d("##basemsg", "user logout");
    }

    /**
     * The context is cast to BaseActivity, so it must be one. Order: logout and refresh with true,
     * sign-in opened under code 100 (whose OK result refreshes again in onActivityResult), then an
     * immediate refresh with false.
     */
    public void reloginWhenExpired(Context activity) {
        logoutUser(activity);
        ((BaseActivity) activity).openSignIn(100);
        MainActivity.instance.refreshMainContent(null, false);
        Log.d("##basemsg", "user relogin when expired");
    }

    /**
     * Only RESULT_OK (-1) is handled; every other result is dropped. Example: sign-in under 121
     * returns OK, misses 105, 1000 and 101, passes the resultCode != 100 test because -1 differs
     * from 100, misses 2346 and 2347, is excluded from the photo branch, and so reaches the final
     * else that refreshes the main content.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // 105 refreshes the main screen, passes OK up to this activity's caller and closes
            // through onBackPressed, which also plays the back animation.
            if (requestCode == 105) {
                MainActivity.instance.refreshMainContent(null, false);
                setResult(RESULT_OK);
                onBackPressed();
            } else if (requestCode == 1000) {
                setResult(RESULT_OK);
                finish();
            } else if (requestCode == 101) {
                if (resultCode == RESULT_OK) {
                    if (((DataController) getApplicationContext()).hasPendingFavourites) {
                        setResult(RESULT_OK);
                        finish();
                        ((DataController) getApplicationContext()).hasPendingFavourites = false;
                    }
                    MainActivity.instance.refreshMainContent(null, false);
                }
            } else if (resultCode != 100) {
                // 2346 and 2347 both reopen the camera, which runs the permission check again.
                if (requestCode == 2346) {
                    if (resultCode == RESULT_OK) {
                        openCamera();
                    }
                } else if (requestCode == 2347) {
                    if (resultCode == RESULT_OK) {
                        openCamera();
                    }
                } else if (requestCode != 100 && requestCode != 121) {
                    // 2348 and 2998 take the capture file returned by D.b, turn it into a file
                    // Uri, pass it to c.t.Ba and record the source as CAMERA.
                    if (requestCode == 2348) {
                        if (resultCode == RESULT_OK) {
                            File imageFile = D.b(this);
                            Uri picUri = Uri.fromFile(imageFile); // convert path to Uri
                            c.t.Ba.a(picUri).a(this);
                            pendingPhotoSource = PhotoSource.CAMERA;
                        }
                    } else if (requestCode == 2998) {
                        if (resultCode == RESULT_OK) {
                            File imageFile = D.b(this);
                            Uri picUri = Uri.fromFile(imageFile); // convert path to Uri
                            c.t.Ba.a(picUri).a(this);
                            pendingPhotoSource = PhotoSource.CAMERA;
                        }
                    } else if (requestCode == 2999 && resultCode == RESULT_OK) {
                        openRetakeCamera();
                    }
                } else if (resultCode == RESULT_OK) {
                    MainActivity.instance.refreshMainContent(null, false);
                }
            }
        }
    }

    /**
     * Finishes instead of running the default back handling, then sets the reverse slide; the
     * transition call has to come right after finish() to apply to this closing.
     */
    @Override
    public void onBackPressed() {
        finish();
        this.overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
    }

    /**
     * Runs the two static c.l.a.r calls on every creation and keeps the second result in
     * facebookHelper for event logging.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        c.l.a.r.a(this);
        facebookHelper = c.l.a.r.c(this);
    }

    /**
     * Runs on every return to the foreground. Below transition phase 2 it may check the app
     * version, may prompt for social login and, outside the splash and consent screens, sends the
     * transition request and checks the blackout date; from phase 2 on, screens other than the
     * splash screen check the shutdown date instead.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (AppUtils.getTransitionPhase(this) < 2) {
            if (!DataController.loading) {
                // DataController.lastRequestTime is static, so the 12-hour window is shared by all
                // activities. Example: last check at 08:00 and resume at 21:00 gives 13 hours, so
                // the version is fetched; toHours truncates, so 12 h 59 min gives 12 and does not
                // trigger.
                long currentTime = Calendar.getInstance().getTimeInMillis();
                long lastTime = DataController.lastRequestTime;
                long diff = currentTime - lastTime;
                boolean appUpdate = (TimeUnit.MILLISECONDS.toHours(diff)) > 12;
                if (appUpdate) {
                    fetchAppVersion(false);
                    // The timestamp moves as soon as the call is enqueued, not when it succeeds,
                    // so a failed fetch still waits out the next 12 hours.
                    DataController.lastRequestTime = Calendar.getInstance().getTimeInMillis();
                }
            }

            SharedPreferences sharedPreferences = getSharedPreferences("ASIA_MALLS", Context.MODE_PRIVATE);
            // A missing LAST_STORE_CALLED leaves 0, so the hour difference from the epoch is huge
            // and the prompt shows.
            long lastCalled = 0;
            if (sharedPreferences.contains("LAST_STORE_CALLED")) {
                lastCalled = sharedPreferences.getLong("LAST_STORE_CALLED", 0);
            }

            Calendar after = Calendar.getInstance();
            after.setTimeInMillis(lastCalled);
            Calendar before = Calendar.getInstance();

            int hours1 = before.get(Calendar.HOUR_OF_DAY);
            int hours2 = after.get(Calendar.HOUR_OF_DAY);

            int minutes1 = before.get(Calendar.MINUTE);
            int minutes2 = after.get(Calendar.MINUTE);

            // Only the whole-hour difference decides: 7 h 10 min ago gives 7, which is above 6, so
            // the prompt shows; 6 h 59 min gives 6 and it does not.
            long hourDiff = TimeUnit.MILLISECONDS.toHours(before.getTimeInMillis() - after.getTimeInMillis());

            // The activity is handed to the application object before showSocialLogin runs, since
            // showSocialLogin itself receives null.
            if (hourDiff > 6) {
                Log.d("###", "Yes");
                ((DataController) getApplicationContext()).setActivity(this);
                ((DataController) getApplicationContext()).showSocialLogin((Activity) null);

            } else {
                Log.d("###", "No");
            }

            // Splash and consent screens skip the transition request and the blackout check.
            // inBackground is cleared before the request is sent, so only the first resume after
            // the app returns sends it.
            if (!(this instanceof SplashScreenActivity)) {
                if (!(this instanceof GiveConsentActivity)) {
                    if (((DataController) getApplicationContext()).inBackground) {
                        ((DataController) getApplicationContext()).inBackground = false;
                        h.f_2 call = ApiRequests.getClient().a(ApiRequests.getTransitionRequest(this));
                        TransitionCallback callback = new TransitionCallback(this);
                        ((h.D) call).a(callback);
                    }
                    checkTransitionBlackoutDate();
                }
            }
        } else {
            // Phase 2 or above: once today's date reaches the stored shutdown date, the phase
            // moves to 3.
            if (AppUtils.getTransitionPhase(this) >= 2 && !(this instanceof SplashScreenActivity)) {
                boolean isPermissionExpired = false;
                String transitionShutdownDate = "";
                SharedPreferences sharedPreferences = getSharedPreferences("ASIA_MALLS", Context.MODE_PRIVATE);
                if (sharedPreferences.contains("TRANSITION_SHUTDOWN_DATE")) {
                    transitionShutdownDate = sharedPreferences.getString("TRANSITION_SHUTDOWN_DATE", "");
                }
                if (!AppUtils.isBlank(transitionShutdownDate)) {
                    // A comparison result of 0 or more counts as reached; a blank or missing
                    // shutdown date never expires.
                    isPermissionExpired = D.a(D.a(Calendar.getInstance().getTime()), transitionShutdownDate) >= 0;
                }

                if (isPermissionExpired) {
                    AppUtils.setTransitionPhase(this, 3);
                    // The consent screen clears profile, login state, favourites and the selected
                    // mall in place and refreshes its own status; any other screen schedules
                    // runDelayedCheck instead.
                    if (this instanceof GiveConsentActivity) {
                        AppUtils.setLastNotificationId(this, 0);
                        AppUtils.saveProfile(this, null);
                        ((DataController) getApplicationContext()).loginState = 0;
                        ((DataController) getApplicationContext()).clearFavourites();
                        AppUtils.saveMall(this, null);
                        ((GiveConsentActivity) this).refreshConsentStatus();
                    } else {
                        runDelayedCheck();
                    }
                }
            }
        }
    }

    /**
     * Returns early in phase 2 or above, while the app is flagged as in background, or when
     * MainActivity's main_content holds a HomeFragment. Otherwise, once today reaches the blackout
     * date, it sets phase 2 and schedules runDelayedCheck.
     */
    public void checkTransitionBlackoutDate() {
        if (AppUtils.getTransitionPhase(this) >= 2) {
            return;
        }

        boolean isHome = false;
        if (this instanceof MainActivity) {
            isHome = c().a(R.id.main_content) instanceof HomeFragment;
        }

        if (((DataController) getApplicationContext()).inBackground || isHome) {
            return;
        }

        Log.d("testinggg", "checkTransitionBlackoutDate");
        String transitionBlackoutDate = AppUtils.getTransitionBlackoutDate(BaseActivity.this);
        boolean isBlackedOut = false;
        if (!AppUtils.isBlank(transitionBlackoutDate)) {
            // A blank blackout date means the screen is never blacked out.
            isBlackedOut = D.a(D.a(Calendar.getInstance().getTime()), transitionBlackoutDate) >= 0;
        }

        if (isBlackedOut) {
            AppUtils.setTransitionPhase(BaseActivity.this, 2);
            runDelayedCheck();
        }
    }

    /**
     * Enqueues the version call through Retrofit, so it returns at once; visible is true for a
     * check the user started, which makes the callback close the progress dialog and also report
     * when the app is up to date.
     */
    public void fetchAppVersion(final boolean visible) {
        VersionApi documentClient = VersionApi.service.create(VersionApi.class);
        final retrofit2.Call<Version> call = documentClient.getVersion();
        call.enqueue(new VersionCheckCallback(visible));
    }

    /**
     * No-op here; subclasses override it to react to text changes.
     */
    public void onTextChanged(String initial) {

    }

    /**
     * No-op hook for subclasses that need to react once their data has loaded.
     */
    public void onDataLoaded() {
    }

    /**
     * No-op hook for subclasses that need to react after a refresh.
     */
    public void onDataRefreshed() {
    }

    /**
     * Builds an unauthenticated OTP request for the promo code, runs it through the client
     * obtained from AuthHeaderBuilder.withProgress with the loading message, and hands the reply
     * to an ActivityApiCallback bound to this activity.
     */
    public void fetchWithProgress(final Context context, final String promoCode) {
        h.f_2 call = AuthHeaderBuilder.withProgress(this, R.string.msg_progress_loading).a(
                ApiRequests.getOtpRequestUnauthenticated(context, promoCode));
        ActivityApiCallback callback = new ActivityApiCallback(this);
        ((h.D) call).a(callback);
    }

    /**
     * Same flow as fetchWithProgress, but the OTP request is the authorised one built from both
     * parameters and the reply goes to RegistrationApiCallback.
     */
    public void fetchWithProgressPair(final Context context, String param1, String param2) {
        h.f_2 call = AuthHeaderBuilder.withProgress(this, R.string.msg_progress_loading).a(
                ApiRequests.getAuthorizedOtpRequest(context, param1, param2));
        RegistrationApiCallback callback = new RegistrationApiCallback(this);
        ((h.D) call).a(callback);
    }

    /**
     * The screen name is passed for both string arguments of setCurrentScreen.
     */
    public void setAnalyticsScreen(String screenName) {
        DataController dataController = ((DataController)getApplicationContext());

        dataController.analytics.setCurrentScreen(this, screenName, screenName);
    }

    /**
     * The label becomes the event name: every non-alphanumeric character turns into an underscore
     * and the result is lowercased, e.g. "Favourite - See All News" becomes
     * "favourite___see_all_news". user_type is added only when isIncludeProfile is true, and is
     * Registered User when a profile is stored, otherwise Guest.
     */
    public void logAnalyticsEvent(String category, String label, boolean isIncludeProfile) {
        c.n.a.a_2.a(label);
        DataController dataController = ((DataController)getApplicationContext());
        String userType = "";

        Profile profile = AppUtils.getProfile(BaseActivity.this);
        if (profile != null) {
            userType = "Registered User";
        } else {
            userType = "Guest";
        }
        String parsedLabel = "";
        Bundle param = new Bundle();
        parsedLabel = label.replaceAll("[^A-Za-z0-9]", "_").toLowerCase();

        if (isIncludeProfile) {
            param.putString("user_type", userType);
        }

        dataController.analytics.logEvent(parsedLabel, param);
    }

    /**
     * Uses the same label normalisation as logAnalyticsEvent; the bundle always carries
     * selected_promotion and never a user type.
     */
    public void logPromotionEvent(String category, String label, String promotionName) {
        c.n.a.a_2.a(label);
        DataController dataController = ((DataController)getApplicationContext());
        String parsedLabel = "";

        Bundle param = new Bundle();
        param.putString("selected_promotion", promotionName);
        parsedLabel = label.replaceAll("[^A-Za-z0-9]", "_").toLowerCase();

        dataController.analytics.logEvent(parsedLabel, param);
    }

    /**
     * Sends only the event name, with no parameters, and writes it to the debug log.
     */
    public void logFacebookEvent(String eventName, boolean isLogin) {
        facebookHelper.a(eventName, null);
        Log.d("##facebook", eventName);
    }

    /**
     * Two nulls count as the same mall and exactly one null as different; otherwise the two ids
     * are compared.
     */
    public boolean isSameMall(Mall mall, Mall newMall){
        if ((mall != null && newMall != null)) {
            return mall.getId() == newMall.getId();
        }else if (mall == null && newMall == null) {
            return true;
        }else
        return false;
    }

    /**
     * A null intent yields false, as does a missing key.
     */
    public boolean getBooleanExtraOrFalse(Intent intent, String key) {
        return intent != null ? intent.getBooleanExtra(key, false) : false;
    }

    /**
     * A null intent yields an empty string; otherwise the value comes straight from
     * getStringExtra.
     */
    public String getStringExtraOrEmpty(Intent intent, String key) {
        return intent != null ? intent.getStringExtra(key) : "";
    }

    /**
     * Types 1 to 4 log the matching see-all event and any other type logs nothing, though type_id
     * is always set. Nothing starts when fragment is null; launching through the fragment delivers
     * the 600 result to that fragment.
     */
    public void openFavouriteListing(int type, Fragment fragment) {
        Intent resultIntent = null;

        resultIntent = new Intent(this, FavouriteListingActivity.class);
        resultIntent.putExtra("type_id", type);

        if(type==1){
            logAnalyticsEvent("Favourite", "Favourite - See All News", false);
        } else if(type==2){
            logAnalyticsEvent("Favourite", "Favourite - See All Event", false);
        } else if(type==3){
            logAnalyticsEvent("Favourite", "Favourite - See All Offer", false);
        } else if(type==4){
            logAnalyticsEvent("Favourite", "Favourite - See All Articles", false);
        }

        if (fragment != null) {
            fragment.startActivityForResult(resultIntent, 600);
            overridePendingTransition(R.anim.enter, R.anim.exit);
        }
    }

    /**
     * Converts the e-deal into a Voucher, with id and points turned into strings, and sends both
     * objects as Gson JSON tagged EDEAL, expecting a result under code 2004.
     */
    public void openEdealsVoucherDetails(EdealsItem item) {
        Voucher v = new Voucher();
        v.setId(String.valueOf(item.getItemId()));
        v.setCode(item.getVoucherCode());
        v.setTitle(item.getTitle());
        v.setPoints(String.valueOf(item.getPoints()));

        Intent intent = new Intent();
        intent.putExtra("voucher", new Gson().toJson(v));
        intent.putExtra("voucher_type", MyEvoucherActivity.VoucherType.EDEAL.toString());
        intent.putExtra("edeals_item", new Gson().toJson(item));

        startActivityWithExtrasForResult(this, RedeemVoucherDetailsActivity.class, intent, 2004);
    }

    /**
     * startActivities stacks the redeem screen under the voucher details, so Back from the details
     * lands on the redeem screen; only the details intent carries extras.
     */
    public void openEdealsRedeem(EdealsItem item) {
        Intent intent1 = new Intent(this, RedeemEdealsActivity.class);
        Intent intent2 = new Intent(this, RedeemVoucherDetailsActivity.class);

        Voucher v = new Voucher();
        v.setId(String.valueOf(item.getItemId()));
        v.setCode(item.getVoucherCode());
        v.setTitle(item.getTitle());
        v.setPoints(String.valueOf(item.getPoints()));

        intent2.putExtra("voucher", new Gson().toJson(v));
        intent2.putExtra("voucher_type", MyEvoucherActivity.VoucherType.EDEAL.toString());
        intent2.putExtra("edeals_item", new Gson().toJson(item));

        startActivities(new Intent[]{intent1, intent2});

        overridePendingTransition(R.anim.enter, R.anim.exit);
    }

    /**
     * The store travels as Gson JSON under the store key, with result code 567.
     */
    public void openStoreDetails(Store store) {
        Intent resultIntent;

        resultIntent = new Intent(this, StoreDetailsActivity.class);
        resultIntent.putExtra("store", new Gson().toJson(store));

        this.startActivityForResult(resultIntent, 567);
        overridePendingTransition(R.anim.enter, R.anim.exit);
    }

    /**
     * Same as openItemDetails, but also puts the fixed side-event marker string under the caller's
     * chosen key.
     */
    public void openItemDetailsFromSideEvent(BaseItem item, Fragment fragment, String extraKey) {
        Intent resultIntent = null;

        resultIntent = new Intent(this, ItemDetailsActivity.class);
        resultIntent.putExtra("item_story_id", item.getStoryTypeId());
        Gson gson = new Gson();
        String itemString = gson.toJson(item);
        resultIntent.putExtra("item_details", itemString);
        resultIntent.putExtra(extraKey, "comes from side event");

        if (fragment != null) {
            fragment.startActivityForResult(resultIntent, 600);
        } else {
            this.startActivityForResult(resultIntent, 600);
        }
        overridePendingTransition(R.anim.enter, R.anim.exit);
    }

    /**
     * The item travels as Gson JSON plus its story type id; it is launched through the fragment
     * when one is given so the 600 result reaches it, otherwise through this activity.
     */
    public void openItemDetails(BaseItem item, Fragment fragment) {
        Intent resultIntent = null;

        resultIntent = new Intent(this, ItemDetailsActivity.class);
        resultIntent.putExtra("item_story_id", item.getStoryTypeId());

        Gson gson = new Gson();
        String itemString = gson.toJson(item);
        resultIntent.putExtra("item_details", itemString);
        if (fragment != null) {
            fragment.startActivityForResult(resultIntent, 600);
        } else {
            this.startActivityForResult(resultIntent, 600);
        }
        overridePendingTransition(R.anim.enter, R.anim.exit);
    }

    /**
     * The dialog lives on the application object, so at most one shows across all activities; a
     * call while one exists is ignored and keeps the old message. The user cannot cancel it, so
     * every show needs a matching dismissProgressDialog.
     */
    public void showProgressDialog(String message) {
        if (((DataController) getApplicationContext()).progressDialog == null) {
            ((DataController) getApplicationContext()).progressDialog = new ProgressDialog(this);
            ((DataController) getApplicationContext()).progressDialog.setMessage(message);
            ((DataController) getApplicationContext()).progressDialog.setCancelable(false);
            ((DataController) getApplicationContext()).progressDialog.setCanceledOnTouchOutside(false);

            // The black Wave spinner replaces the default indeterminate drawable and has to be set
            // before show().
            Wave wave = new Wave();
            wave.setColor(getResources().getColor(R.color.black));
            ((DataController) getApplicationContext()).progressDialog.setIndeterminateDrawable(wave);
            ((DataController) getApplicationContext()).progressDialog.show();
        }
    }

    /**
     * If dismissing fails, the exception is swallowed, and the finally clears the reference anyway
     * so the next showProgressDialog can build a new dialog.
     */
    public void dismissProgressDialog() {
        try {
            if (((DataController) getApplicationContext()).progressDialog != null) {
                ((DataController) getApplicationContext()).progressDialog.dismiss();
                ((DataController) getApplicationContext()).progressDialog = null;
            }
        } catch (Exception e) {
            //ignore throwing of exception
        } finally {
            ((DataController) getApplicationContext()).progressDialog = null;
        }
    }

    /**
     * The static tokenRefreshing flag lets only the first expiry show a dialog; it stays true
     * until something else resets it. The context must be a BaseActivity, and nothing shows while
     * this activity is finishing.
     */
    public void showSessionExpiredDialog(Context context, String title) {
        if (!isFinishing()) {
            if (!DataController.tokenRefreshing) {
                ActionAlertDialog sessionExpiredDialog = new ActionAlertDialog((BaseActivity) context, "Session Expired", title, "OKAY", "Relogin on expire");
                sessionExpiredDialog.show();
                DataController.tokenRefreshing = true;
            }
        }
    }

    /**
     * Posts ConsentRedirectRunnable to the main looper 300 ms later instead of running it inline,
     * so the calling onResume completes first.
     */
    public void runDelayedCheck() {
        Handler handler = new Handler(Looper.getMainLooper());
        Runnable callback = new ConsentRedirectRunnable(this);
        handler.postDelayed(callback, 300);
    }

    /**
     * The dialog cannot be cancelled, so OK is the only way out, and it passes onOk to
     * DialogRunnableClickListener. From Lollipop the Material light alert theme is used in place
     * of the default builder.
     */
    public void showMessageDialog(String message, Runnable onOk) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(this, android.R.style.Theme_Material_Light_Dialog_Alert);
        }
        builder.setMessage(message)
                .setCancelable(false)
                .setPositiveButton("OK", new DialogRunnableClickListener(this, onOk));
        builder.create().show();
    }

    /**
     * Prefers the manager kept by the application; if that is null, a new one bound to
     * JacksonSpringAndroidSpiceService is built here and not stored back, so each such call makes
     * a fresh one.
     */
    public c.s.a.a.d_2 getSpiceManager() {
        c.s.a.a.d_2 manager = ((DataController) getApplication()).ensureSpiceManager();
        if (manager == null) {
            manager = new c.s.a.a.d_2(JacksonSpringAndroidSpiceService.class);
        }

        if (!manager.c()) {
            manager.a(this);
        }
        return manager;
    }

    /**
     * Callback for submitGuestInterest; success casts the result to APIResponse, so any other type
     * would throw a ClassCastException, and failures are received without action.
     */
    private class ApiResponseCallback implements c.s.a.a.e.b.c_2 {
        @Override
        public void a(Object o) {
            APIResponse response = (APIResponse) o;
        }

        @Override
        public void a(c.s.a.a.c.a.d_2 exception) {
        }
    }

    /**
     * Uses the selected mall's full name, or All Malls when none is selected or its name is blank,
     * with "1" and "All" passed as given; EdealsHomeCallback receives the listener to notify.
     */
    public void loadMallListing(final MallListener listener) {

        Mall selectedMall = AppUtils.getSelectedMall(BaseActivity.this);
        String selectedMallName = "All Malls";
        if (selectedMall != null && !AppUtils.isBlank(selectedMall.getFullName())) {
            selectedMallName = selectedMall.getFullName();
        }

        h.f_2 call = ApiRequests.getClient().a(ApiRequests.getAvailableEdealsRequest(this, selectedMallName, "1", "All"));
        EdealsHomeCallback callback = new EdealsHomeCallback(this, listener);
        ((h.D) call).a(callback);
    }

    /**
     * Copies only the extras of the given intent into a new explicit intent, so its action, flags
     * and data are not carried over; a null intent, or one without extras, starts the class with
     * no extras.
     */
    public void startActivityWithExtras(final Context context, Class actClass, Intent intent) {
        Intent resultIntent = new Intent(context, actClass);
        if (intent != null && intent.getExtras() != null) {
            resultIntent.putExtras(intent.getExtras());
        }
        startActivity(resultIntent);

        overridePendingTransition(R.anim.enter, R.anim.exit);
    }

    /**
     * Same copying rules as startActivityWithExtras, but the new screen is started for a result
     * under the given code.
     */
    public void startActivityWithExtrasForResult(final Context context, Class actClass, Intent intent, int result) {
        Intent resultIntent = new Intent(context, actClass);
        if (intent != null && intent.getExtras() != null) {
            resultIntent.putExtras(intent.getExtras());
        }
        startActivityForResult(resultIntent, result);

        overridePendingTransition(R.anim.enter, R.anim.exit);
    }

    /**
     * Retrofit callback for fetchAppVersion; showIfUpToDate carries the visible flag from that
     * call.
     */
    private class VersionCheckCallback implements k.d_2<Version> {
        public boolean showIfUpToDate;

        public VersionCheckCallback(boolean showIfUpToDate) {
            this.showIfUpToDate = showIfUpToDate;
        }

        /**
         * The progress dialog is closed first, but only for visible checks, since only those are
         * expected to have shown one.
         */
        @Override
        public void a(k.b_2<Version> call, k.u<Version> response) {
            if (showIfUpToDate) {
                BaseActivity.this.dismissProgressDialog();
            }

            if (response.a != null) {
                Log.e("##version", "Version success");
                Version version = response.a;

                // build number of this app
                int buildNumber = 127;
                // A missing or non-numeric build string leaves 127, which compares equal and shows
                // no update dialog; e.g. a build of "130" gives 127 < 130 and the update dialog
                // appears.
                try {
                    buildNumber = Integer.parseInt(version.getBuild());
                } catch (Exception e) {

                }
                Log.d("##version", String.valueOf(127));
                Log.d("##version", String.valueOf(buildNumber));
                // No dialog is attached to a finishing activity.
                if (!BaseActivity.this.isFinishing()) {
                    if (127 < buildNumber) {
                        MembershipRequiredDialog dialog = new MembershipRequiredDialog(
                                BaseActivity.this,
                                "App Update Available",
                                "There is a new update available (" + version.getVersion() + ") for RewardHub! Please proceed to the Play store to update to the latest version.",
                                "OKAY",
                                "No, thank you",
                                "update app");
                        dialog.show();
                    } else if (showIfUpToDate) {
                        ExpandableTextDialog etDialog = new ExpandableTextDialog(BaseActivity.this, "App Is Up To Date",
                                "Great news! Your app is up to date, check back again soon for future updates.",
                                "OKAY");
                        etDialog.show();
                    }
                }
            }
        }

        /**
         * Failure only closes the progress dialog for visible checks; the user gets no message.
         */
        @Override
        public void a(k.b_2<Version> call, Throwable t) {
            Log.e("##version", "Version failed");
            if (showIfUpToDate) {
                BaseActivity.this.dismissProgressDialog();
            }
        }
    }

    /**
     * The names Camera and Write Storage are fixed in the message text; Cancel is handled by
     * DismissDialogListener and Setting by OpenSettingsClickListener, and the dialog cannot be
     * cancelled any other way.
     */
    public void showPermissionDialog(List<String> permissions) {
        AlertDialog.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(this, android.R.style.Theme_Material_Light_Dialog_Alert);
        } else {
            builder = new AlertDialog.Builder(this);
        }
        builder.setMessage(getResources().getString(R.string.permission_required_msg) + "\n\n- Camera\n- Write Storage")
                .setCancelable(false)
                .setNegativeButton("Cancel", new DismissDialogListener(this))
                .setPositiveButton("Setting", new OpenSettingsClickListener(this));
        //Creating dialog box
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Passed by loadMallListing to EdealsHomeCallback; onConfirmed is its only method.
     */
    public interface MallListener {
        void onConfirmed();
    }

}
