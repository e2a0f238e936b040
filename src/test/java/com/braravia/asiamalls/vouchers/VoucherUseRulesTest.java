/*
 * Robolectric tests of three e-voucher rules, each starting from a signed-in member and the list
 * of valid e-vouchers. A tap on the first row, or on that row's gift button, gives the intent of
 * the next screen, which the test then opens itself. One test enters a wrong password and expects
 * the code image to stay empty. One sets transition phase 2 and expects no gift button and a
 * transfer notice as the action. One expects the send button hidden for a short number and a
 * refusal for the member's own number.
 */
package com.braravia.asiamalls.vouchers;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.braravia.asiamalls.activity.GiftingActivity;
import com.braravia.asiamalls.activity.MyEvoucherActivity;
import com.braravia.asiamalls.activity.UseVoucherDetailsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import sg.com.asiamalls.android.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class VoucherUseRulesTest extends VoucherTestCase {
    private static MyEvoucherActivity myEvouchers() {
        return open(MyEvoucherActivity.class, new Intent().putExtra("page", "VALID").putExtra("voucher_type", "EVOUCHER"));
    }

    /** The screen a tap on the first valid e-voucher opens. */
    private static Intent firstVoucher(String button) throws Exception {
        MyEvoucherActivity list = myEvouchers();
        View row = list(list, 1).getChildAt(0);
        // Only null versus non-null matters: null taps the whole row, and any string taps its gift
        // button.
        tap((button == null ? row : row.findViewById(R.id.gift_button_textview)));
        // Robolectric records the started activity instead of launching it, so the intent is
        // returned for open to build.
        return shadowOf(list).getNextStartedActivity();
    }

    @Test
    public void wrongPasswordShowsNoQrCode() throws Exception {
        signIn();
        UseVoucherDetailsActivity a = open(UseVoucherDetailsActivity.class, firstVoucher(null));
        tap(a.findViewById(R.id.action_textview));
        Dialog password = ShadowDialog.getLatestDialog();
        ((EditText) password.findViewById(R.id.txt_dialog_password)).setText("wrong");
        tap(password.findViewById(R.id.btn_yes));
        idleUntil(() -> dialogs().contains("Wrong Password|"));
        assertNull(((ImageView) a.findViewById(R.id.code_imageview)).getDrawable());
    }

    @Test
    public void fromTransitionPhaseTwoTheVoucherShowsTheTransferNoticeAndNoGiftButton() throws Exception {
        signIn();
        // The phase is written before the list is opened again, so the second list reads phase 2.
        myEvouchers().getSharedPreferences("ASIA_MALLS", Context.MODE_PRIVATE).edit().putInt("TRANSITION_PHASE", 2).commit();
        MyEvoucherActivity list = myEvouchers();
        assertEquals(View.GONE, list(list, 1).getChildAt(0).findViewById(R.id.gift_button_textview).getVisibility());
        UseVoucherDetailsActivity a = open(UseVoucherDetailsActivity.class, firstVoucher(null));
        TextView action = a.findViewById(R.id.action_textview);
        assertEquals(a.getString(R.string.transition_transfer_notice), action.getText().toString());
        tap(action);
        // The dialog text doubles as the failure message.
        assertTrue(dialogs(), dialogs().contains("Transfer notice|"));
    }

    @Test
    public void giftIsSentOnlyToAFullMobileNumberOtherThanTheMembersOwn() throws Exception {
        signIn();
        GiftingActivity a = open(GiftingActivity.class, firstVoucher("gift"));
        EditText mobile = a.findViewById(R.id.mobile_no_edittext);
        // A seven-digit number keeps the send button hidden.
        mobile.setText("9123456");
        assertEquals(View.GONE, a.findViewById(R.id.send_gift_button_textview).getVisibility());
        mobile.setText(MEMBER_MOBILE);
        tap(a.findViewById(R.id.send_gift_button_textview));
        tap(dialogView(R.id.btn_yes));
        idleUntil(() -> dialogs().contains("You can't gift a voucher to yourself|"));
        assertFalse(a.isFinishing());
    }
}
