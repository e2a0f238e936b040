/*
 * Checks the rules on spending points. The details screen disables redeem when the quantity costs
 * more than the balance, and the server refuses a redemption once the points are spent. An e-deal
 * past its issuance limit stays open with an error, and an expired session leaves the e-deal list
 * empty. Sort and category choices reorder and filter the e-deals. evoucher() opens the points
 * list on its EVOUCHER page and then the details screen for a titled row.
 */
package com.braravia.asiamalls.vouchers;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.braravia.asiamalls.activity.RedeemEdealsActivity;
import com.braravia.asiamalls.activity.RedeemVoucherDetailsActivity;
import com.braravia.asiamalls.activity.UsePointActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import sg.com.asiamalls.android.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RedeemRulesTest extends VoucherTestCase {
    /**
     * Waits for three rows before looking up the title, then opens the intent that the row tap
     * started.
     */
    private static RedeemVoucherDetailsActivity evoucher(String title) throws Exception {
        UsePointActivity points = open(UsePointActivity.class, new Intent().putExtra("page", "EVOUCHER"));
        tap(row(list(points, 3), title));
        return open(RedeemVoucherDetailsActivity.class, shadowOf(points).getNextStartedActivity());
    }

    @Test
    public void moreThanTheBalanceCannotBeRedeemed() throws Exception {
        signIn();
        RedeemVoucherDetailsActivity a = evoucher("$20 Mall");
        // Each tap adds one, so two $20 vouchers cost 2 × 1,900 = 3,800 points, more than the
        // member holds. The button reads "Not enough points" and is disabled.
        tap(a.findViewById(R.id.add_imageview));
        tap(a.findViewById(R.id.add_imageview));
        TextView redeem = a.findViewById(R.id.redeem_textview);
        assertEquals("Not enough points", redeem.getText().toString());
        assertFalse(redeem.isEnabled());
    }

    @Test
    public void theServerRefusesPointsAlreadySpent() throws Exception {
        signIn();
        // The $20 voucher costs 1,900 and the $10 one 1,000. The balance covers either one alone
        // but not the 2,900 for both, so the second request is refused by the server.
        for (String title : new String[] {"$20 Mall", "$10 Mall"}) {
            RedeemVoucherDetailsActivity a = evoucher(title);
            tap(a.findViewById(R.id.add_imageview));
            tap(a.findViewById(R.id.redeem_textview));
            // Each pass ends once the screen finishes on success or the refusal dialog shows.
            idleUntil(() -> a.isFinishing() || dialogs().contains("Insufficient points|"));
        }
        assertTrue(dialogs(), dialogs().contains("Error|Insufficient points|"));
    }

    @Test
    public void anEdealPastItsIssuanceLimitIsRefused() throws Exception {
        signIn();
        RedeemEdealsActivity deals = open(RedeemEdealsActivity.class, new Intent());
        // Waits until the screen's voucher limit has loaded before a deal is chosen.
        idleUntil(() -> RedeemEdealsActivity.getVoucherLimit(deals) != null);
        tap(row(list(() -> deals.findViewById(R.id.item_rv), 5), "Style Loft"));
        RedeemVoucherDetailsActivity a = open(RedeemVoucherDetailsActivity.class, shadowOf(deals).getNextStartedActivity());
        // Picks the first mall chip, since a mall must be chosen before redeeming.
        tap(a.mallChipGroup.getChildAt(0));
        tap(a.findViewById(R.id.redeem_edeals_textview));
        tap(dialogView(R.id.btn_yes));
        idleUntil(() -> dialogs().contains("You have reached the redemption limit for this e-deal|"));
        // The screen stays open after the refusal.
        assertFalse(a.isFinishing());
    }

    @Test
    public void anExpiredSessionLeavesNoLoadingOverTheEdeals() throws Exception {
        signIn();
        // Clearing the backend's sessions makes the signed-in session unknown, so the e-deal fetch
        // fails.
        server.data.sessions.clear();
        RedeemEdealsActivity deals = open(RedeemEdealsActivity.class, new Intent());
        settle();
        // The list is expected to stay empty.
        assertEquals(0, ((RecyclerView) deals.findViewById(R.id.item_rv)).getChildCount());
    }

    @Test
    public void edealsAreSortedAndFilteredAsChosen() throws Exception {
        signIn();
        RedeemEdealsActivity deals = open(RedeemEdealsActivity.class, new Intent());
        RecyclerView rows = list(() -> deals.findViewById(R.id.item_rv), 5);
        tap(deals.findViewById(R.id.sort_ll));
        // Picks sort item 3; the list is then expected to begin with Kids Play Zone Pass at 1,200
        // points, followed by Cinema Popcorn Combo.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
        idleUntil(() -> texts(rows).startsWith("Kids Play Zone Pass|1,200 points|Cinema Popcorn Combo|"));
        tap(deals.findViewById(R.id.category_ll));
        // Category item 1 is expected to be "Food", which leaves a single deal.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        idleUntil(() -> texts(rows).equals("Free Coffee at Bean Bar|300 points|"));
        assertEquals("Food", ((TextView) deals.findViewById(R.id.category_textview)).getText().toString());
    }
}
