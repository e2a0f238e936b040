/*
 * Walks a signed-in member through the Rewards jobs that succeed. These are reading the dashboard
 * card and tiers, unlocking the QR code with the password, and redeeming a promo code for an
 * e-voucher. They also include viewing point expiry, browsing history and receipts, and submitting
 * and appealing receipt photos. Each test starts from openRewards or openReceipts in
 * RewardsTestCase. It then takes every screen the current one started with next(), which fails if
 * a different activity was started, and hands finished screens' results back with returnResult.
 */
package com.braravia.asiamalls.rewards;

import android.app.Dialog;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.braravia.asiamalls.activity.AppealActivity;
import com.braravia.asiamalls.activity.MembershipInfoActivity;
import com.braravia.asiamalls.activity.MyEvoucherActivity;
import com.braravia.asiamalls.activity.NewCameraPreviewActivity;
import com.braravia.asiamalls.activity.NewTransactionHistoryActivity;
import com.braravia.asiamalls.activity.PointExpiryActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.Arrays;

import sg.com.asiamalls.android.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RewardsJobsTest extends RewardsTestCase {
    @Test
    public void dashboardShowsPointsTierAndMembershipInfo() throws Exception {
        openRewards();
        View card = card();
        // Points are shown with a grouping separator, so 2500 becomes "2,500", while the wallet
        // shows two decimals and no currency sign.
        assertEquals("2,500", text(card, R.id.point_textview));
        assertEquals("2.00", text(card, R.id.wallet_textview));
        assertEquals(View.VISIBLE, card.findViewById(R.id.gold_linearlayout).getVisibility());
        // The member number sits outside the card, in the fragment's own layout, so it is looked
        // up under main_content.
        assertEquals("880000000001", text(main.findViewById(R.id.main_content), R.id.id_textview));
        tap(card.findViewById(R.id.gold_linearlayout));
        MembershipInfoActivity info = next(main, MembershipInfoActivity.class);
        idleUntil(() -> texts(info.getWindow().getDecorView()).contains("Gold Tier Perkz"));
        tap(info.findViewById(R.id.partner_textview));
        idleUntil(() -> info.findViewById(R.id.partner_recyclerview) != null);
        // After the switch to the partner tab the container holds exactly one child, so only one
        // of its views is present at a time.
        assertEquals(1, ((ViewGroup) info.findViewById(R.id.container_framelayout)).getChildCount());
    }

    @Test
    public void membershipQrCodeShowsAfterPasswordCheck() throws Exception {
        openRewards();
        tap(card().findViewById(R.id.code_relativelayout));
        Dialog password = ShadowDialog.getLatestDialog();
        ((EditText) password.findViewById(R.id.txt_dialog_password)).setText(MEMBER_PASSWORD);
        // The OK button is found by its text: showing() returns the first visible TextView whose
        // text equals "OK" exactly.
        tap(showing(password.getWindow().getDecorView(), "OK"));
        ImageView code = main.findViewById(R.id.code_imageview);
        // The QR image is drawn only after the password is checked, so the test waits for a
        // drawable instead of reading it at once.
        idleUntil(() -> code.getDrawable() != null);
        assertEquals(main.getString(R.string.qr_live_alert), text(main.findViewById(R.id.main_content), R.id.timer_alert_textview));
    }

    @Test
    public void promoCodeGivesAnEVoucher() throws Exception {
        openRewards();
        tapMenu(main.getString(R.string.reward_redeem_promo_code));
        Dialog promo = ShadowDialog.getLatestDialog();
        ((EditText) promo.findViewById(R.id.txt_dialog_text)).setText("WELCOME10");
        tap(promo.findViewById(R.id.btn_yes));
        // peekNextStartedActivity leaves the started intent queued so that next() can still take
        // it. getNextStartedActivity here would consume it, and next() would then fail on null.
        idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        MyEvoucherActivity vouchers = next(main, MyEvoucherActivity.class);
        idleUntil(() -> texts(vouchers.getWindow().getDecorView()).contains("$10 Mall E-Voucher"));
    }

    @Test
    public void pointsAndCarparkExpiryShowByYear() throws Exception {
        openRewards();
        tap(main.findViewById(R.id.view_textview));
        View expiry = next(main, PointExpiryActivity.class).getWindow().getDecorView();
        // The 600 points due this year and the 1,900 due next year add up to the 2,500 that the
        // dashboard test reads on the card.
        assertEquals("600", text(expiry, R.id.current_year_point_textview));
        assertEquals("1,900", text(expiry, R.id.next_year_point_textview));
        assertEquals("$2.00", text(expiry, R.id.next_year_car_textview));
        // The expected year is the current year plus one, taken from the clock at run time, so the
        // check holds in any year.
        assertTrue(text(expiry, R.id.next_year_expire_textview).contains(String.valueOf(LocalDate.now().getYear() + 1)));
    }

    @Test
    public void transactionHistoryListsPointsAndReceiptsInProcess() throws Exception {
        openRewards();
        tapMenu(main.getString(R.string.reward_view_transaction_history));
        NewTransactionHistoryActivity history = next(main, NewTransactionHistoryActivity.class);
        View screen = history.getWindow().getDecorView();
        idleUntil(() -> texts(screen).contains("Style Loft"));
        // getGlobalVisibleRect returns false when no part of the view is on screen, so the
        // view_linearlayout area must stay hidden on the points list.
        assertFalse(screen.findViewById(R.id.view_linearlayout).getGlobalVisibleRect(new Rect()));
        assertTrue(texts(screen).containsAll(Arrays.asList("86 pts", "$86.00", "Harbour One")));
        tap(screen.findViewById(R.id.pending_textview));
        idleUntil(() -> texts(screen).contains("Processing Receipt") && texts(screen).contains("Receipt Processed"));
        // visible() skips views that are not VISIBLE, so the tap lands on the shown carpark tab
        // even if a hidden view shares its id.
        tap(visible(screen, R.id.carpark_textview));
        // The carpark list must show the conversion of 400 points together with $2.00, the same
        // value the card's wallet shows.
        idleUntil(() -> texts(screen).containsAll(Arrays.asList("Points Conversion (400 points)", "$2.00")));
    }

    @Test
    public void takenReceiptPhotoIsSubmitted() throws Exception {
        openRewards();
        // The camera feature and permissions are granted before the menu tap, so they are already
        // in place when the take-photo option is used.
        allowCamera();
        tapMenu(main.getString(R.string.reward_scan_receipt));
        tap(main.findViewById(R.id.take_photo_option));
        takePhoto(main);
        // After takePhoto returns the cropper's result to main, main has started the preview.
        // Confirming the preview submits the receipt, and the submitted dialog is awaited because
        // it appears only afterwards.
        tap(next(main, NewCameraPreviewActivity.class).findViewById(R.id.confirm_button));
        idleUntil(() -> dialogTexts().contains(main.getString(R.string.receipt_submitted_title_dialog)));
    }

    @Test
    public void rejectedReceiptIsAppealed() throws Exception {
        NewTransactionHistoryActivity history = openReceipts();
        AppealActivity appeal = openAppeal(history);
        ((EditText) appeal.findViewById(R.id.comment_textview)).setText("The date is at the bottom");
        tapMenu(appeal, R.id.action_send);
        // returnResult reads the result code and intent the appeal set, so it is called only once
        // the appeal is finishing.
        idleUntil(appeal::isFinishing);
        returnResult(appeal, history);
        assertTrue(dialogTexts().contains(history.getString(R.string.appeal_success_title)));
        // Once the appeal result reaches the history screen, the rejected row is expected to
        // change to "Receipt Appealed".
        idleUntil(() -> texts(history.getWindow().getDecorView()).contains("Receipt Appealed"));
    }
}
