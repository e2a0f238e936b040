/*
 * Tests the main screen's settings and help paths and its session handling. These cover the update
 * check in settings, the Need Help entries for the FAQ page and the tutorial, the hidden tutorial
 * in transition phase 2, and sign-out when the stored session token is not accepted. home() stores
 * consent before opening the main screen, and dialogTitle() reads the title of the latest dialog
 * if it is still showing.
 */
package com.braravia.asiamalls.startup;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.braravia.asiamalls.DataController;
import com.braravia.asiamalls.activity.MainActivity;
import com.braravia.asiamalls.activity.NeedHelpViewActivity;
import com.braravia.asiamalls.activity.NewTutorialActivity;
import com.braravia.asiamalls.activity.SignInActivity;
import com.braravia.asiamalls.activity.WebViewActivity;
import com.braravia.asiamalls.model.NavDrawerMenuItem;
import com.braravia.asiamalls.model.Profile;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.util.AppUtils;
import sg.com.asiamalls.android.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class SettingsHelpTest extends StartupTestCase {
    /**
     * Returns null when no dialog was shown, when the latest one is closed, or when it has no
     * title view. Callers wait until it turns non-null.
     */
    private static String dialogTitle() {
        Dialog d = ShadowDialog.getLatestDialog();
        TextView title = d == null || !d.isShowing() ? null : d.findViewById(R.id.txt_dialog_title);
        return title == null ? null : title.getText().toString();
    }

    /** Home for a member who has already given consent (else home pops up the transfer notice). */
    private static MainActivity home() {
        // The flag is written before the activity is opened, so it is already in place when the
        // main screen starts.
        AppUtils.setTransitionConsentClicked(RuntimeEnvironment.getApplication(), true);
        return open(MainActivity.class, new Intent());
    }

    /** Opens Need Help from the drawer, as a tap on its row does. */
    private static MainActivity help() throws InterruptedException {
        MainActivity main = home();
        awaitStartUp(main);
        ListView menu = main.findViewById(R.id.navMenuList);
        String title = main.getString(R.string.nav_menu_title_need_help);
        // The row is found by its title rather than by position, and every row whose title matches
        // is tapped.
        for (int i = 0; i < menu.getCount(); i++) {
            if (title.equals(((NavDrawerMenuItem) menu.getItemAtPosition(i)).getTitle())) {
                tap(menu.getAdapter().getView(i, null, menu));
            }
        }
        // Idling the main looper runs what the tap posted, so the help content is among main's
        // views when the caller looks it up.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private String checkForUpdateInSettings() throws Exception {
        signIn();
        DataController.lastRequestTime = System.currentTimeMillis(); // no automatic check on resume
        MainActivity main = home();
        awaitStartUp(main);
        tap(main.findViewById(R.id.img_settings));
        // Settings counts as ready once iu_imageview has a drawable; tapping update any earlier
        // could miss the screen.
        idleUntil(() -> main.findViewById(R.id.iu_imageview) != null && ((ImageView) main.findViewById(R.id.iu_imageview)).getDrawable() != null);
        tap(main.findViewById(R.id.layout_update));
        // The check's answer comes as a dialog, and its title tells "up to date" apart from
        // "update available".
        idleUntil(() -> dialogTitle() != null);
        return dialogTitle();
    }

    @Test
    public void memberChecksForUpdateInSettings() throws Exception {
        assertEquals("App Is Up To Date", checkForUpdateInSettings());
    }

    @Test
    public void newerServerBuildOffersUpdate() throws Exception {
        // Setting the server's build to 128 in the seed must turn the same check into an update
        // offer.
        seed("version").addProperty("build", "128");
        assertEquals("App Update Available", checkForUpdateInSettings());
    }

    @Test
    public void helpOpensFaq() throws Exception {
        MainActivity help = help();
        tap(help.findViewById(R.id.layout_faq));
        Intent faq = shadowOf(help).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), faq.getComponent().getClassName());
        // The FAQ opens in WebViewActivity, with the page address passed in the "url" extra.
        assertEquals("https://help.example/sites/faq", faq.getStringExtra("url"));
    }

    @Test
    public void helpReplaysTutorialWithToolbarAndNoSkip() throws Exception {
        MainActivity help = help();
        tap(help.findViewById(R.id.layout_tutorial));
        // The tutorial is built from the intent that help started, so it opens in the same mode as
        // when launched from help.
        NewTutorialActivity tutorial = open(NewTutorialActivity.class, shadowOf(help).getNextStartedActivity());
        assertEquals(View.VISIBLE, tutorial.findViewById(R.id.tool_bar).getVisibility());
        assertEquals(View.GONE, tutorial.findViewById(R.id.skip_textview).getVisibility());
    }

    @Test
    public void accountHelpHidesTutorialFromPhaseTwo() {
        AppUtils.setTransitionPhase(RuntimeEnvironment.getApplication(), 2);
        // In phase 2 the help screen is opened directly, and its tutorial row must be GONE, not
        // merely invisible.
        NeedHelpViewActivity help = open(NeedHelpViewActivity.class, new Intent());
        assertEquals(View.GONE, help.findViewById(R.id.layout_tutorial).getVisibility());
    }

    @Test
    public void unknownTokenShowsSessionExpiredAndSignsOut() throws Exception {
        signIn();
        Profile stale = AppUtils.getProfile(RuntimeEnvironment.getApplication());
        // Saving a token the server does not know over the signed-in profile must make home show
        // Session Expired.
        stale.setSessionToken("unknown");
        AppUtils.saveProfile(RuntimeEnvironment.getApplication(), stale);
        MainActivity main = home();
        idleUntil(() -> "Session Expired".equals(dialogTitle()));
        // Dismissing the dialog must clear the saved profile and start the sign-in screen.
        tap(dialogView(R.id.btn_dismiss));
        assertNull(AppUtils.getProfile(main));
        assertEquals(SignInActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
