package com.braravia.asiamalls;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.braravia.asiamalls.activity.GiveConsentActivity;
import com.braravia.asiamalls.activity.MainActivity;
import com.braravia.asiamalls.model.ProfileData;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.util.AppUtils;
import backend.BackendServer;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import sg.com.asiamalls.android.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Runs each test against a fresh backend replacement, reached by the app's own URLs. */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTestCase {
    /** The member seeded in stubs/server/seed.json. */
    protected static final String MEMBER_MOBILE = "91234567";
    protected static final String MEMBER_PASSWORD = "secret123";

    protected BackendServer server;

    @Before
    public void startBackend() throws Exception {
        server = BackendServer.start();
        // The store directory counts as just loaded: a screen's resume reloads it only some hours after that, so
        // whether it reloads would hang on the hour the test runs.
        RuntimeEnvironment.getApplication().getSharedPreferences("ASIA_MALLS", 0).edit().putLong("LAST_STORE_CALLED", System.currentTimeMillis()).commit();
    }

    @After
    public void stopBackend() {
        server.close();
    }

    /** Signs the seeded member in with the backend and stores the profile as the app's sign-in does. */
    protected static void signIn() throws Exception {
        Request login = new Request.Builder().url("https://api.example/api/1.0/auth/login/mobile")
                .post(new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("mobile_number", MEMBER_MOBILE).addFormDataPart("password", MEMBER_PASSWORD).build())
                .build();
        try (Response response = new OkHttpClient().newCall(login).execute()) {
            ProfileData data = new Gson().fromJson(response.body().string(), ProfileData.class);
            AppUtils.saveProfile(RuntimeEnvironment.getApplication(), data.profile);
        }
    }

    /** A returning user: the first-launch questionnaire is behind them. */
    protected static void returningUser() {
        RuntimeEnvironment.getApplication().getSharedPreferences("ASIA_MALLS", 0).edit().putBoolean("FRESH_INSTALLATION", false).commit();
    }

    /** Runs the main looper until Main's start-up replies show: the side menu's store search and, for a member, Home's e-deals. */
    protected static void awaitStartUp(MainActivity main) throws InterruptedException {
        idleUntil(() -> ((ListView) main.findViewById(R.id.navSearchFilterList)).getAdapter() != null
                && (!AppUtils.hasProfile(main) || ((ViewPager) main.findViewById(R.id.edeals_view_pager)).getAdapter() != null));
    }

    /** Runs the main looper until home has opened its consent screen for a member who has not given consent; it is left unopened, as if closed. */
    protected static void awaitConsentScreen(MainActivity main) throws InterruptedException {
        idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(GiveConsentActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** Runs the main looper (and its clock) until {@code done}, as the system would; fails after 10 s. */
    protected static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                fail("timed out");
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Runs the main looper until no progress dialog of the app's shows: only then can a user act. */
    public static void settle() throws InterruptedException {
        idleUntil(() -> {
            ProgressDialog shown = ((DataController) RuntimeEnvironment.getApplication()).progressDialog;
            return shown == null || !shown.isShowing();
        });
    }

    /** Taps {@code view} as a user would, once no progress dialog covers it. */
    protected static void tap(View view) throws InterruptedException {
        settle();
        view.performClick();
    }

    /** Taps the menu item {@code id} of {@code activity}'s bar, once no progress dialog covers it. */
    protected static void tapMenu(Activity activity, int id) throws InterruptedException {
        settle();
        shadowOf(activity).clickMenuItem(id);
    }

    /** Presses Back on {@code activity}, once no progress dialog covers it. */
    protected static void back(Activity activity) throws InterruptedException {
        settle();
        activity.onBackPressed();
    }

    /** The view {@code id} of the newest dialog, found once no progress dialog covers the screen. */
    protected static <T extends View> T dialogView(int id) throws InterruptedException {
        settle();
        return ShadowDialog.getLatestDialog().findViewById(id);
    }
}
