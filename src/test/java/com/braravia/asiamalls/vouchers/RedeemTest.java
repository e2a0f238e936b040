/*
 * Follows a member spending points. An e-voucher is redeemed from the points list and appears on
 * My E-Vouchers, and an e-deal is redeemed at a chosen mall and appears on My E-Deals. Each screen
 * is opened from the intent the previous one started, and results are handed back with
 * receiveResult.
 */
package com.braravia.asiamalls.vouchers;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.braravia.asiamalls.activity.MyEvoucherActivity;
import com.braravia.asiamalls.activity.RedeemEdealsActivity;
import com.braravia.asiamalls.activity.RedeemVoucherDetailsActivity;
import com.braravia.asiamalls.activity.UsePointActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import sg.com.asiamalls.android.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RedeemTest extends VoucherTestCase {
    @Test
    public void memberRedeemsAnEvoucherWithPoints() throws Exception {
        signIn();
        UsePointActivity points = open(UsePointActivity.class, new Intent().putExtra("page", "EVOUCHER"));
        RecyclerView rows = list(points, 3);
        // The list opens with the $10 voucher at 1,000 points, followed by the $20 one at 1,900.
        assertTrue(texts(rows), texts(rows).startsWith("$10 Mall E-Voucher|1,000 pts|$20 Mall E-Voucher|1,900 pts|"));
        // Row 1 is the $20 voucher.
        tap(rows.getChildAt(1));
        Intent details = shadowOf(points).getNextStartedActivity();
        RedeemVoucherDetailsActivity a = open(RedeemVoucherDetailsActivity.class, details);
        // The quantity starts at zero, so one tap makes it one and the button asks for 1,900
        // points.
        tap(a.findViewById(R.id.add_imageview));
        TextView redeem = a.findViewById(R.id.redeem_textview);
        assertEquals("Redeem for 1,900 points", redeem.getText().toString());
        tap(redeem);
        idleUntil(a::isFinishing);
        // Passing the details screen's result code back to the points screen is what leads it to
        // start My E-Vouchers.
        shadowOf(points).receiveResult(details, shadowOf(a).getResultCode(), null);
        Intent mine = shadowOf(points).getNextStartedActivity();
        assertEquals(MyEvoucherActivity.class.getName(), mine.getComponent().getClassName());
        MyEvoucherActivity my = open(MyEvoucherActivity.class, mine);
        // Waits for two rows; the newly redeemed $20 voucher is among them.
        assertTrue(texts(list(my, 2)).contains("$20 Mall E-Voucher|"));
    }

    @Test
    public void memberRedeemsAnEdealAtAChosenMall() throws Exception {
        signIn();
        RedeemEdealsActivity deals = open(RedeemEdealsActivity.class, new Intent());
        RecyclerView rows = list(() -> deals.findViewById(R.id.item_rv), 5);
        assertTrue(texts(rows), texts(rows).contains("Free Coffee at Bean Bar|300 points|"));
        // Waits for the voucher limit to load before a deal is tapped.
        idleUntil(() -> RedeemEdealsActivity.getVoucherLimit(deals) != null);
        tap(row(rows, "Free Coffee"));
        RedeemVoucherDetailsActivity a = open(RedeemVoucherDetailsActivity.class, shadowOf(deals).getNextStartedActivity());
        TextView redeem = a.findViewById(R.id.redeem_edeals_textview);
        // No mall is chosen yet, so the button asks for one instead of showing a price.
        assertEquals("Select a mall", redeem.getText().toString());
        // The chip is found by the mall's index in availableMalls, so the chips and that list
        // share one order.
        tap(a.mallChipGroup.getChildAt(a.availableMalls.indexOf("Harbour One")));
        assertEquals("Redeem for 300 points", redeem.getText().toString());
        tap(redeem);
        // btn_yes confirms the redemption.
        tap(dialogView(R.id.btn_yes));
        idleUntil(a::isFinishing);
        MyEvoucherActivity my = open(MyEvoucherActivity.class, shadowOf(a).getNextStartedActivity());
        assertEquals("My E-Deals", ((TextView) my.findViewById(R.id.txt_toolbar_title)).getText().toString());
        String mine = texts(list(my, 2));
        // The new e-deal row names the mall that was chosen.
        assertTrue(mine, mine.contains("Free Coffee at Bean Bar|Harbour One|"));
    }
}
