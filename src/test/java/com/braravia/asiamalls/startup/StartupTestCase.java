/*
 * Base for the start-up tests. launch() builds the splash with the launcher's MAIN intent and runs
 * it through setup, and nextStarted() waits for the next started intent. open() brings a started
 * intent up as a live activity, and seed() returns one part of the backend's seed data for
 * editing.
 */
package com.braravia.asiamalls.startup;

import android.app.Activity;
import android.content.Intent;

import com.braravia.asiamalls.BackendTestCase;
import com.braravia.asiamalls.activity.SplashScreenActivity;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;

/** Launches the splash as the launcher does and waits for the screens the app starts. */
abstract class StartupTestCase extends BackendTestCase {
    /**
     * Written from inside the lambda in nextStarted, because a lambda can only capture effectively
     * final locals.
     */
    private Intent next;

    protected static ActivityController<SplashScreenActivity> launch() {
        return Robolectric.buildActivity(SplashScreenActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
    }

    /** The next activity the app starts (from any thread). */
    protected Intent nextStarted() throws InterruptedException {
        // Cleared first so that a value left over from an earlier call is never returned.
        next = null;
        idleUntil(() -> (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next;
    }

    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected JsonObject seed(String key) {
        return server.data.seed.getAsJsonObject(key);
    }
}
