/*
 * Walks through the member's own vouchers: the valid tab and then the used and expired ones,
 * showing a voucher's QR code after re-entering the password, and gifting a voucher before
 * resending the gift notice. page() builds the intent extras that choose which list and voucher
 * type MyEvoucherActivity shows. Each test waits on list() before reading rows, because the rows
 * arrive only after a backend call.
 */
package com.braravia.asiamalls.vouchers;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.braravia.asiamalls.activity.GiftingActivity;
import com.braravia.asiamalls.activity.MyEvoucherActivity;
import com.braravia.asiamalls.activity.UseVoucherDetailsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import sg.com.asiamalls.android.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyVouchersTest extends VoucherTestCase {
    /**
     * "page" selects the tab and "voucher_type" the kind of voucher; every test here asks for
     * VALID e-vouchers.
     */
    private static Intent page(String page, String type) {
        return new Intent().putExtra("page", page).putExtra("voucher_type", type);
    }

    @Test
    public void memberSeesValidThenUsedAndExpiredEvouchers() throws Exception {
        signIn();
        MyEvoucherActivity a = open(MyEvoucherActivity.class, page("VALID", "EVOUCHER"));
        RecyclerView valid = list(a, 1);
        // Exactly one valid voucher is shown, a $10 one whose code starts with "EV10-", which
        // matches the $ 10.00 total.
        assertEquals(1, valid.getChildCount());
        assertTrue(texts(valid.getChildAt(0)), texts(valid.getChildAt(0)).startsWith("$10 Mall E-Voucher|EV10-"));
        assertEquals("$ 10.00", ((TextView) a.findViewById(R.id.my_voucher_amount_tv)).getText().toString());
        assertTrue(a.findViewById(R.id.used_textview).isShown());
        tap(a.findViewById(R.id.used_textview));
        // The used list lives in the activity's usedFragment, so it is read through a supplier
        // whose view can be null until the fragment is shown.
        RecyclerView used = list(() -> a.usedFragment.getView(), 2);
        String rows = texts(used);
        // Builds the expected used date as two days before today, in English with a two-digit day,
        // three-letter month and four-digit year.
        String usedOn = LocalDate.now().minusDays(2).format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH));
        assertTrue(rows, rows.contains("$20 Mall E-Voucher|EV20-") && rows.contains("USED: " + usedOn));
        // Expired rows are matched only by their prefix, since their dates are not computed here.
        assertTrue(rows, rows.contains("$10 Mall E-Voucher|EV10-") && rows.contains("EXPIRED: "));
    }

    @Test
    public void memberShowsAnEvoucherQrCodeAtTheCounter() throws Exception {
        signIn();
        MyEvoucherActivity list = open(MyEvoucherActivity.class, page("VALID", "EVOUCHER"));
        tap(list(list, 1).getChildAt(0));
        UseVoucherDetailsActivity a = open(UseVoucherDetailsActivity.class, shadowOf(list).getNextStartedActivity());
        tap(a.findViewById(R.id.action_textview));
        // Showing the code first asks for the password in a dialog, which the test fills with
        // MEMBER_PASSWORD.
        Dialog password = ShadowDialog.getLatestDialog();
        ((EditText) password.findViewById(R.id.txt_dialog_password)).setText(MEMBER_PASSWORD);
        tap(password.findViewById(R.id.btn_yes));
        // The QR image is set only after the password is checked, so the test waits for a
        // drawable.
        idleUntil(() -> ((ImageView) a.findViewById(R.id.code_imageview)).getDrawable() != null);
        assertEquals(a.getString(R.string.qr_live_alert), ((TextView) a.findViewById(R.id.valid_textview)).getText().toString());
    }

    @Test
    public void memberGiftsAnEvoucherAndResendsTheNotice() throws Exception {
        signIn();
        MyEvoucherActivity list = open(MyEvoucherActivity.class, page("VALID", "EVOUCHER"));
        tap(list(list, 1).getChildAt(0).findViewById(R.id.gift_button_textview));
        GiftingActivity gifting = open(GiftingActivity.class, shadowOf(list).getNextStartedActivity());
        ((EditText) gifting.findViewById(R.id.mobile_no_edittext)).setText("98765432");
        ((EditText) gifting.findViewById(R.id.personalise_message_edittext)).setText("Enjoy!");
        tap(gifting.findViewById(R.id.send_gift_button_textview));
        // btn_yes confirms the send in the dialog that follows.
        tap(dialogView(R.id.btn_yes));
        idleUntil(gifting::isFinishing);
        // A fresh screen is opened so that the list is read as reloaded after the gift.
        MyEvoucherActivity again = open(MyEvoucherActivity.class, page("VALID", "EVOUCHER"));
        RecyclerView rows = list(again, 1);
        // The gifted voucher now shows its recipient and a Notify control.
        assertTrue(texts(rows), texts(rows).contains("Gift sent to 98765432|Notify|"));
        tap(rows.getChildAt(0).findViewById(R.id.notify_button_textview));
        // The notify bar showing the number means the resend request has come back.
        idleUntil(() -> texts(again.findViewById(R.id.notify_bar)).contains("98765432"));
        assertEquals("A gift notice has been sent to 98765432.", ((TextView) again.findViewById(R.id.notify_bar_text)).getText().toString());
    }
}
