/*
 * Checks the transition notice (GiveConsentActivity) that depends on the seeded transition phase.
 * The splash routes to it; phase 2 offers consent or a way home, and phase 3 signs the member out
 * and keeps only consent. In phase 1, home shows the notice until the member picks do-this-later.
 * launchInPhase writes the phase into the "transition" seed before launching, then opens the
 * notice from the intent the splash starts.
 */
package com.braravia.asiamalls.startup;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.braravia.asiamalls.activity.GiveConsentActivity;
import com.braravia.asiamalls.activity.MainActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.util.AppUtils;
import sg.com.asiamalls.android.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TransitionTest extends StartupTestCase {
    /**
     * Asserts that the splash went to the notice before opening it, so a wrong route fails here
     * rather than at a later findViewById.
     */
    private GiveConsentActivity launchInPhase(int phase) throws Exception {
        seed("transition").addProperty("transition_phase", phase);
        launch();
        Intent intent = nextStarted();
        assertEquals(GiveConsentActivity.class.getName(), intent.getComponent().getClassName());
        return open(GiveConsentActivity.class, intent);
    }

    @Test
    public void memberReadsTransferNoticeAndGivesConsent() throws Exception {
        signIn();
        GiveConsentActivity notice = launchInPhase(2);
        assertEquals(notice.getString(R.string.transition_view_my_account),
                ((TextView) notice.findViewById(R.id.transition_do_this_later_tv)).getText().toString());
        // Consent leaves the app: the started intent carries the consent page as its data. A flag
        // in the "ASIA_MALLS" preferences records the click, while the member's profile stays
        // stored.
        tap(notice.findViewById(R.id.transition_give_consent_tv));
        assertEquals("https://www.shopping-rewards.example/consent", nextStarted().getDataString());
        assertTrue(notice.getSharedPreferences("ASIA_MALLS", 0).getBoolean("TRANSITION_CONSENT_CLICKED", false));
        assertNotNull(AppUtils.getProfile(notice));
    }

    @Test
    public void phaseTwoViewMyAccountGoesHomeForMember() throws Exception {
        signIn();
        GiveConsentActivity notice = launchInPhase(2);
        tap(notice.findViewById(R.id.transition_do_this_later_tv));
        // btn_dismiss belongs to the dialog that follows do-this-later; home is only started after
        // it is dismissed.
        tap(dialogView(R.id.btn_dismiss));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void phaseThreeLogsOutAndOffersOnlyConsent() throws Exception {
        signIn();
        GiveConsentActivity notice = launchInPhase(3);
        // In phase 3 the stored profile is gone and the do-this-later row is hidden, while the
        // phase itself stays saved as 3.
        assertNull(AppUtils.getProfile(RuntimeEnvironment.getApplication()));
        assertEquals(View.GONE, notice.findViewById(R.id.transition_do_this_later_ll).getVisibility());
        assertEquals(3, AppUtils.getTransitionPhase(notice));
    }

    @Test
    public void homeShowsNoticeToMemberUntilDoThisLater() throws Exception {
        signIn();
        // Phase 1 is set directly in preferences with no splash, so the check tested here is
        // home's own.
        AppUtils.setTransitionPhase(RuntimeEnvironment.getApplication(), 1);
        open(MainActivity.class, new Intent());
        Intent intent = nextStarted();
        assertEquals(GiveConsentActivity.class.getName(), intent.getComponent().getClassName());
        GiveConsentActivity notice = open(GiveConsentActivity.class, intent);
        tap(notice.findViewById(R.id.transition_do_this_later_tv));
        // In this route, do-this-later just finishes the notice.
        assertTrue(notice.isFinishing());
        open(MainActivity.class, new Intent());
        // Advancing 900 ms gives home's delayed work time to run. Every start recorded in that
        // time is then drained, and none may be the notice again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            assertNotEquals(GiveConsentActivity.class.getName(), started.getComponent().getClassName());
        }
    }
}
