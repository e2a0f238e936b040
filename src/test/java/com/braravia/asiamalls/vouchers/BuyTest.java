/*
 * Covers a full e-voucher purchase and holds the helpers the other voucher tests reuse. checkout
 * adds a title to the cart and returns the gateway intent, and submitPaymentPage posts the page's
 * form over HTTP as a browser would. returnFromGateway then opens the gateway screen, steers its
 * web view to the return URL and hands the screen's result to the list. They run in that order
 * because the outcome the list reports depends on the form posted first.
 */
package com.braravia.asiamalls.vouchers;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.braravia.asiamalls.activity.BuyVoucherListActivity;
import com.braravia.asiamalls.activity.MyEvoucherActivity;
import com.braravia.asiamalls.activity.PaymentGatewayActivity;

import org.junit.Test;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import sg.com.asiamalls.android.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BuyTest extends VoucherTestCase {
    /** Plays the browser: submits the payment page's {@code action} form, as its button would. */
    static void submitPaymentPage(Intent gateway, String action) throws Exception {
        // The gateway intent's "url" extra is the page address; the form carries only the chosen
        // action.
        Request form = new Request.Builder().url(gateway.getStringExtra("url")).post(new FormBody.Builder().add("action", action).build()).build();
        try (Response page = new OkHttpClient().newCall(form).execute()) {
            // The page is expected to contain the returnUrl extra, showing that the server took
            // the action and points the browser back at the app.
            assertTrue(page.body().string().contains(gateway.getStringExtra("returnUrl")));
        }
    }

    /** The gateway screen as the web view leaves it on reaching the return URL; its result goes back to the list. */
    static void returnFromGateway(BuyVoucherListActivity list, Intent gateway) throws Exception {
        PaymentGatewayActivity pay = open(PaymentGatewayActivity.class, gateway);
        // Calls the web view client directly with the return URL, the way the screen learns that
        // the page is done; the screen is expected to finish in response.
        shadowOf(pay.webView).getWebViewClient().shouldOverrideUrlLoading(pay.webView, gateway.getStringExtra("returnUrl"));
        assertTrue(pay.isFinishing());
        shadowOf(list).receiveResult(gateway, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
    }

    /**
     * A quantity of 0 adds nothing and just proceeds with the cart already built, as the main test
     * does after its two manual taps.
     */
    static Intent checkout(BuyVoucherListActivity list, String title, int quantity) throws Exception {
        RecyclerView rows = list(() -> list.findViewById(R.id.voucher_recyclerview), 3);
        for (int i = 0; i < quantity; i++) {
            tap(row(rows, title).findViewById(R.id.add_imageview));
        }
        tap(list.findViewById(R.id.proceed_textview));
        idleUntil(() -> shadowOf(list).peekNextStartedActivity() != null);
        return shadowOf(list).getNextStartedActivity();
    }

    @Test
    public void memberBuysEvouchersThroughThePaymentPage() throws Exception {
        signIn();
        BuyVoucherListActivity list = open(BuyVoucherListActivity.class, new Intent());
        RecyclerView rows = list(() -> list.findViewById(R.id.voucher_recyclerview), 3);
        // The "0" after the price is the row's quantity before any taps.
        assertTrue(texts(rows), texts(rows).contains("$20 Mall E-Voucher|$20.00|0|"));
        tap(row(rows, "$20 Mall").findViewById(R.id.add_imageview));
        tap(row(rows, "$20 Mall").findViewById(R.id.add_imageview));
        // Two taps at $20 each give the $40 total shown on the proceed label.
        assertEquals("Proceed to checkout ($40)", ((TextView) list.findViewById(R.id.proceed_textview)).getText().toString());
        Intent gateway = checkout(list, "$20 Mall", 0);
        submitPaymentPage(gateway, "pay");
        returnFromGateway(list, gateway);
        idleUntil(list::isFinishing);
        MyEvoucherActivity mine = open(MyEvoucherActivity.class, shadowOf(list).getNextStartedActivity());
        // Three vouchers and a $50.00 total: the two $20 vouchers just bought plus the member's
        // existing $10 one.
        assertEquals(3, list(mine, 1).getAdapter().getItemCount());
        assertTrue(dialogs(), dialogs().contains("Purchase Successful|Your e-vouchers are now in My E-Vouchers|"));
        assertEquals("$ 50.00", ((TextView) mine.findViewById(R.id.my_voucher_amount_tv)).getText().toString());
    }
}
