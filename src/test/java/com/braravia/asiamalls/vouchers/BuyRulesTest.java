/*
 * Checks the limits and outcomes around buying vouchers. A cart over the daily purchase limit
 * never reaches payment, and a cancelled payment ends on My E-Vouchers with a failure dialog. A
 * purchase made from a details screen is confirmed once its result travels back to the list.
 * Payment uses BuyTest's helpers, which post to the payment page, and results go from screen to
 * screen by hand with receiveResult.
 */
package com.braravia.asiamalls.vouchers;

import android.content.Intent;
import android.widget.TextView;

import com.braravia.asiamalls.activity.BuyVoucherDetailsActivity;
import com.braravia.asiamalls.activity.BuyVoucherListActivity;
import com.braravia.asiamalls.activity.MyEvoucherActivity;
import com.braravia.asiamalls.activity.PaymentGatewayActivity;

import org.junit.Test;

import sg.com.asiamalls.android.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BuyRulesTest extends VoucherTestCase {
    @Test
    public void moreThanTodaysPurchaseLimitIsNotSentToPayment() throws Exception {
        signIn();
        BuyVoucherListActivity list = open(BuyVoucherListActivity.class, new Intent());
        // Seven adds of the $50 voucher, $350 in total, are expected to go past today's limit.
        for (int i = 0; i < 7; i++) {
            tap(row(list(() -> list.findViewById(R.id.voucher_recyclerview), 3), "$50 Mall").findViewById(R.id.add_imageview));
        }
        TextView proceed = list.findViewById(R.id.proceed_textview);
        assertEquals("Purchase limit reached", proceed.getText().toString());
        tap(proceed);
        assertTrue(dialogs(), dialogs().contains("Daily limit|"));
        // A null here proves no gateway intent was started.
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void aCancelledPaymentIsReportedNotSuccessful() throws Exception {
        signIn();
        BuyVoucherListActivity list = open(BuyVoucherListActivity.class, new Intent());
        Intent gateway = BuyTest.checkout(list, "$10 Mall", 1);
        // "cancel" is the form action posted instead of "pay", so the payment page records a
        // cancelled payment.
        BuyTest.submitPaymentPage(gateway, "cancel");
        BuyTest.returnFromGateway(list, gateway);
        idleUntil(list::isFinishing);
        MyEvoucherActivity mine = open(MyEvoucherActivity.class, shadowOf(list).getNextStartedActivity());
        // The list still holds a single voucher and the total stays at $10.00, so the cancelled
        // purchase added nothing.
        assertEquals(1, list(mine, 1).getAdapter().getItemCount());
        assertTrue(dialogs(), dialogs().contains("Purchase Not Successful|The payment was cancelled|"));
        assertEquals("$ 10.00", ((TextView) mine.findViewById(R.id.my_voucher_amount_tv)).getText().toString());
    }

    @Test
    public void aPurchaseFromTheDetailsScreenIsConfirmedOnTheList() throws Exception {
        signIn();
        BuyVoucherListActivity list = open(BuyVoucherListActivity.class, new Intent());
        tap(row(list(() -> list.findViewById(R.id.voucher_recyclerview), 3), "$10 Mall"));
        Intent details = shadowOf(list).getNextStartedActivity();
        BuyVoucherDetailsActivity a = open(BuyVoucherDetailsActivity.class, details);
        tap(a.findViewById(R.id.add_imageview));
        tap(a.findViewById(R.id.redeem_textview));
        // The details screen starts the gateway only after a request. The test waits until an
        // intent is queued, peeking so that the next line can still take it.
        idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent gateway = shadowOf(a).getNextStartedActivity();
        BuyTest.submitPaymentPage(gateway, "pay");
        PaymentGatewayActivity pay = open(PaymentGatewayActivity.class, gateway);
        // paid, the member closes the page by the control under it
        TextView close = pay.findViewById(R.id.success_textview);
        assertEquals("Close", close.getText().toString());
        tap(close);
        assertTrue(pay.isFinishing());
        // Results go back by hand down the chain: gateway to details, then details to list, each
        // with the code its finishing screen set.
        shadowOf(a).receiveResult(gateway, shadowOf(pay).getResultCode(), null);
        shadowOf(list).receiveResult(details, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
        idleUntil(list::isFinishing);
        // Two rows are now listed: the member's earlier voucher plus the one just paid for.
        assertEquals(2, list(open(MyEvoucherActivity.class, shadowOf(list).getNextStartedActivity()), 1).getAdapter().getItemCount());
        assertTrue(dialogs(), dialogs().contains("Purchase Successful|"));
    }
}
