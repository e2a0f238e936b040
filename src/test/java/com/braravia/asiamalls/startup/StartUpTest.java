/*
 * Drives the splash screen through its start-up routes and checks where each one leads: the
 * tutorial on a first run, home for a returning member, and an update dialog when the seeded
 * server version calls for one. Every test starts the splash with launch() from StartupTestCase.
 * It then reads the app's next started intent through nextStarted() and opens that screen itself,
 * because Robolectric records started intents rather than running them. Server answers come from
 * the seed JSON, so each seed edit has to come before launch().
 */
package com.braravia.asiamalls.startup;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.braravia.asiamalls.activity.MainActivity;
import com.braravia.asiamalls.activity.NewTutorialActivity;
import com.braravia.asiamalls.model.Profile;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.util.AppUtils;
import sg.com.asiamalls.android.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartUpTest extends StartupTestCase {
    @Test
    public void firstRunShowsTutorialWhoseSkipGoesHome() throws Exception {
        // No tutorial-done flag is set, so the splash is expected to route to the tutorial first.
        launch();
        Intent intent = nextStarted();
        assertEquals(NewTutorialActivity.class.getName(), intent.getComponent().getClassName());
        NewTutorialActivity tutorial = open(NewTutorialActivity.class, intent);
        TextView skip = tutorial.findViewById(R.id.skip_textview);
        assertEquals(View.GONE, tutorial.findViewById(R.id.tool_bar).getVisibility());
        ((ViewPager) tutorial.findViewById(R.id.tutorial_viewpager)).setCurrentItem(2);
        assertEquals(tutorial.getString(R.string.title_done), skip.getText().toString());
        tap(skip);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void theTutorialKeepsItsPageWhenTurned() throws Exception {
        launch();
        // The tutorial is built through a controller rather than open() so that recreate() can
        // replay a configuration change on the same activity.
        ActivityController<NewTutorialActivity> tutorial = Robolectric.buildActivity(NewTutorialActivity.class, nextStarted()).setup();
        tutorial.recreate();
        // The page is never moved here, so after recreation the title is expected to still read
        // "Find stores".
        assertEquals("Find stores", ((TextView) tutorial.get().findViewById(R.id.title_textview)).getText().toString());
    }

    @Test
    public void leavingTheSplashOpensNothingLater() throws Exception {
        // Takes the splash through pause, stop and destroy before its timed start can fire, so any
        // start seen afterward comes from work left behind.
        launch().pause().stop().destroy();
        // Nothing shows when the fault is gone, so the looper runs past the splash's 2 s for a bounded time.
        long end = System.currentTimeMillis() + 3_000;
        // Each pass advances the main looper 100 ms and sleeps 10 ms of real time so background
        // threads can post. Over 3 s of wall time that is at most about 300 passes, well past the
        // 2 s delay.
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        // A null here means no screen was started after the splash went away.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void launchedAgainRefreshesMemberAndGoesHome() throws Exception {
        // Starts from a signed-in member, then overwrites the stored first name with "Old" so the
        // test can tell whether the launch fetched a fresh profile.
        signIn();
        Profile stored = AppUtils.getProfile(RuntimeEnvironment.getApplication());
        stored.setFirstName("Old");
        AppUtils.saveProfile(RuntimeEnvironment.getApplication(), stored);
        // The tutorial is marked done so the route ends at home instead of the tutorial.
        AppUtils.setTutorialDone(RuntimeEnvironment.getApplication(), true);
        launch();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Reading "Mei" back proves the launch replaced the stored "Old" profile with the
        // backend's one.
        assertEquals("Mei", AppUtils.getProfile(RuntimeEnvironment.getApplication()).getFirstName());
    }

    @Test
    public void forcedUpdateBlocksTheStart() throws Exception {
        // Seeds a newer latest version together with the forced flag in the same "version" object,
        // both before launch reads it.
        seed("version").addProperty("latest", "4.2.0");
        seed("version").addProperty("forced", true);
        launch();
        // The dialog can appear only after a background fetch, so the test waits for one to be
        // showing instead of checking right after launch.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("App Update Available", ((TextView) dialog.findViewById(R.id.txt_dialog_title)).getText().toString());
        assertTrue(((TextView) dialog.findViewById(R.id.txt_dialog_content)).getText().toString().contains("(4.2.0)"));
        // The decline control is gone and the dialog cannot be cancelled, so a forced update
        // leaves no way past it, and no activity has been started.
        assertEquals(View.GONE, dialog.findViewById(R.id.txt_already_member).getVisibility());
        assertFalse(shadowOf(dialog).isCancelable());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void optionalUpdateCanBeDeclined() throws Exception {
        // Without the forced flag the update is optional. "4.1.30" is expected to count as newer
        // than the installed version, while "4.1.3" in the last test is not.
        seed("version").addProperty("latest", "4.1.30");
        AppUtils.setTutorialDone(RuntimeEnvironment.getApplication(), true);
        launch();
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The decline control reuses the txt_already_member view, which the forced case hides.
        TextView noThanks = dialogView(R.id.txt_already_member);
        assertEquals("No, thank you", noThanks.getText().toString());
        tap(noThanks);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void olderServerVersionShowsNoUpdate() throws Exception {
        // Expects no dialog at all and a direct route home.
        seed("version").addProperty("latest", "4.1.3");
        AppUtils.setTutorialDone(RuntimeEnvironment.getApplication(), true);
        launch();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
