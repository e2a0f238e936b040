/*
 * Covers the Rewards rules that refuse or reroute a member. These include a wrong QR password,
 * promo codes that add points or are refused on reuse, and an appeal with no comment. They also
 * include a photo pick without storage permission or of a non-image file, and submissions and
 * appeals that carry a freshly picked or taken photo. openRewards and openReceipts reach the
 * screens, and redeemPromo fills and confirms the promo dialog. Chooser and cropper results are
 * fed to the activity by hand through its Robolectric shadow.
 */
package com.braravia.asiamalls.rewards;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.braravia.asiamalls.activity.AppealActivity;
import com.braravia.asiamalls.activity.NewCameraPreviewActivity;
import com.braravia.asiamalls.activity.NewTransactionHistoryActivity;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

import sg.com.asiamalls.android.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RewardsRulesTest extends RewardsTestCase {
    @Test
    public void wrongQrPasswordShowsErrorAndTryAgainAsksAgain() throws Exception {
        openRewards();
        tap(card().findViewById(R.id.code_relativelayout));
        Dialog password = ShadowDialog.getLatestDialog();
        ((EditText) password.findViewById(R.id.txt_dialog_password)).setText("wrong");
        tap(password.findViewById(R.id.btn_yes));
        // The error is a second dialog, and dialogTexts reads only the latest dialog, so it sees
        // the error while the password dialog stays behind it.
        idleUntil(() -> dialogTexts().contains("Wrong Password"));
        tap(dialogView(R.id.btn_yes));
        // Try again closes only the error: the password dialog must still be showing and no QR
        // drawn.
        assertTrue(password.isShowing());
        assertEquals(null, ((ImageView) main.findViewById(R.id.code_imageview)).getDrawable());
    }

    @Test
    public void bonusPromoCodeAddsPointsToHistory() throws Exception {
        openRewards();
        redeemPromo("BONUS200");
        idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        View screen = next(main, NewTransactionHistoryActivity.class).getWindow().getDecorView();
        idleUntil(() -> texts(screen).contains("Promo code BONUS200"));
        assertTrue(texts(screen).contains("200 pts"));
        settle();
        // The card is expected to read 2,500 + 200 = 2,700 only after the main screen is paused
        // and resumed.
        mainController.pause().resume();
        idleUntil(() -> text(card(), R.id.point_textview).equals("2,700"));
    }

    @Test
    public void promoCodeIsRefusedTheSecondTime() throws Exception {
        openRewards();
        redeemPromo("WELCOME10");
        // Unlike peek, getNextStartedActivity takes the voucher screen's intent off the queue, so
        // nothing from the first redemption remains when the second one runs.
        idleUntil(() -> shadowOf(main).getNextStartedActivity() != null);
        redeemPromo("WELCOME10");
        // Reusing the code gets a refusal dialog instead of another voucher screen.
        idleUntil(() -> dialogTexts().contains("Invalid Redemption"));
        assertTrue(dialogTexts().contains("You have already used this promo code"));
    }

    @Test
    public void appealWithoutCommentIsNotSent() throws Exception {
        AppealActivity appeal = openAppeal(openReceipts());
        tapMenu(appeal, R.id.action_send);
        // With the comment empty, send only shows this toast, and the appeal screen stays open.
        assertEquals("Comment cannot be empty", ShadowToast.getTextOfLatestToast());
        assertFalse(appeal.isFinishing());
    }

    @Test
    public void photoLibraryWithoutStoragePermissionPointsToSettings() throws Exception {
        openRewards();
        tapMenu(main.getString(R.string.reward_scan_receipt));
        tap(main.findViewById(R.id.photo_library_option));
        // The dialog's texts are joined into one string, so the permission line is found even when
        // it is part of a longer text.
        assertTrue(String.join("", dialogTexts()).contains("- Write External Storage"));
        // Without the permission no chooser is started, so the queue of started activities is
        // empty.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void pickedFileThatIsNoImageIsRefused() throws Exception {
        openRewards();
        // Only storage is granted here, and the library path is expected to start the chooser with
        // that alone.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tapMenu(main.getString(R.string.reward_scan_receipt));
        tap(main.findViewById(R.id.photo_library_option));
        Intent chooser = shadowOf(main).getNextStartedActivity();
        Uri file = Uri.parse("content://downloads/public/receipt.pdf");
        // The registered content is a PDF header rather than image data. The app must reject it
        // with the invalid_image toast and start no cropper.
        shadowOf(main.getContentResolver()).registerInputStream(file, new ByteArrayInputStream("%PDF-1.4".getBytes()));
        shadowOf(main).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(file));
        assertEquals(main.getString(R.string.invalid_image), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void pickedPhotoIsSubmitted() throws Exception {
        openRewards();
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tapMenu(main.getString(R.string.reward_scan_receipt));
        tap(main.findViewById(R.id.photo_library_option));
        Intent chooser = shadowOf(main).getNextStartedActivity();
        Uri photo = Uri.parse("content://media/external/images/media/12");
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // A real 16x16 JPEG is encoded so that the picked content decodes as an image.
        ImageIO.write(new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        // A supplier yields a new stream each time the URI is opened, so the app can read the same
        // photo more than once.
        shadowOf(main.getContentResolver()).registerInputStreamSupplier(photo, () -> new ByteArrayInputStream(jpeg.toByteArray()));
        shadowOf(main).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(photo));
        // The picked photo goes through the cropper first; handing the cropper's result back to
        // main makes main start the preview.
        returnResult(next(main, CropImageActivity.class), main);
        tap(next(main, NewCameraPreviewActivity.class).findViewById(R.id.confirm_button));
        idleUntil(() -> dialogTexts().contains(main.getString(R.string.receipt_submitted_title_dialog)));
    }

    /**
     * Opens the promo dialog from the Rewards menu, types the code and confirms it. Waiting for
     * the outcome is left to the caller.
     */
    private void redeemPromo(String code) throws InterruptedException {
        tapMenu(main.getString(R.string.reward_redeem_promo_code));
        Dialog promo = ShadowDialog.getLatestDialog();
        ((EditText) promo.findViewById(R.id.txt_dialog_text)).setText(code);
        tap(promo.findViewById(R.id.btn_yes));
    }

    @Test
    public void appealCarriesARetakenPhoto() throws Exception {
        AppealActivity appeal = openAppeal(openReceipts());
        // The rejected receipt's drawable is kept so it can be compared by identity after the
        // retake.
        Drawable rejected = ((ImageView) appeal.findViewById(R.id.receipt_imageview)).getDrawable();
        allowCamera();
        tap(appeal.findViewById(R.id.take_photo_option));
        takePhoto(appeal);
        NewCameraPreviewActivity preview = next(appeal, NewCameraPreviewActivity.class);
        tap(preview.findViewById(R.id.confirm_button));
        returnResult(preview, appeal);
        // assertNotSame compares object identity, so any new drawable set from the retaken photo
        // passes.
        assertNotSame(rejected, ((ImageView) appeal.findViewById(R.id.receipt_imageview)).getDrawable());
        ((EditText) appeal.findViewById(R.id.comment_textview)).setText("A sharper photo");
        tapMenu(appeal, R.id.action_send);
        idleUntil(appeal::isFinishing);
        // A sent appeal must finish with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(appeal).getResultCode());
    }
}
