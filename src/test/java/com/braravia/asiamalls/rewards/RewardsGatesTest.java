/*
 * Checks what the Rewards area withholds depending on the member's state. A guest who is not
 * signed in gets a membership prompt instead of the Rewards screen. A member in transition phase
 * 2, set up through openAccount, sees the Account screen without the member code and the promo
 * entry. That member is also offered an email rather than an appeal for a rejected receipt.
 */
package com.braravia.asiamalls.rewards;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.braravia.asiamalls.activity.MainActivity;
import com.braravia.asiamalls.activity.NewTransactionHistoryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.screens.RewardFragment;
import sg.com.asiamalls.android.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RewardsGatesTest extends RewardsTestCase {
    @Test
    public void guestGetsMembershipPromptInsteadOfRewards() throws Exception {
        // There is no signIn before building the activity, so the drawer tap below is made as a
        // guest.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        awaitStartUp(main);
        ListView nav = main.findViewById(R.id.navMenuList);
        // Position 2 of the drawer is the same Rewards row that openRewards taps for a member.
        tap(nav.getAdapter().getView(2, null, nav));
        assertTrue(dialogTexts().contains("To get to the good stuff, sign up for AMperkz membership now. It's free!"));
        // The prompt replaces navigation, so main_content must not switch to the Rewards fragment.
        assertFalse(main.c().a(R.id.main_content) instanceof RewardFragment);
    }

    @Test
    public void accountPhaseHidesMemberCardAndRewardsMenu() throws Exception {
        openAccount();
        // INVISIBLE rather than GONE means the code area keeps its place on the card but is not
        // drawn.
        assertEquals(View.INVISIBLE, card().findViewById(R.id.code_relativelayout).getVisibility());
        List<String> entries = new ArrayList<>();
        // menu() starts at position 1, so the card header's texts are left out and only the
        // entries' texts are collected.
        menu().forEach(row -> entries.addAll(texts(row)));
        assertTrue(entries.contains(main.getString(R.string.reward_view_logout)));
        assertFalse(entries.contains(main.getString(R.string.reward_redeem_promo_code)));
    }

    @Test
    public void accountPhaseOffersEmailInsteadOfAppeal() throws Exception {
        openAccount();
        // In this phase the history entry carries the second history label; with the first label
        // tapMenu would throw for lack of a matching entry.
        tapMenu(main.getString(R.string.reward_view_transaction_history_2));
        NewTransactionHistoryActivity history = next(main, NewTransactionHistoryActivity.class);
        View screen = history.getWindow().getDecorView();
        tap(screen.findViewById(R.id.pending_textview));
        idleUntil(() -> showing(screen, "Receipt Processed") != null);
        // The parent of the "Receipt Processed" title is the rejected receipt's whole row, and
        // tapping that row opens the reject dialog.
        tap(((View) showing(screen, "Receipt Processed").getParent()));
        assertTrue(dialogTexts().contains(history.getString(R.string.transition_reject_dialog_title)));
        // Choosing no in the reject dialog starts an email instead of an appeal. The member number
        // in the message is the same one the dashboard card shows.
        tap(dialogView(R.id.btn_no));
        Intent email = shadowOf(history).getNextStartedActivity();
        assertTrue(email.getDataString().startsWith("mailto:support@rewards.example"));
        assertTrue(email.getDataString().contains("880000000001"));
    }
}
