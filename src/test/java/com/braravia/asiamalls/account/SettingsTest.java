/*
 * Runs the settings actions end to end against the backend replacement. Most tests reach Settings
 * through openSettings, then follow the screen it starts and hand its result back as the system
 * would. Each test checks what the app shows, such as dialogs, toasts, views and the stored
 * profile, and checks the backend's user record. The validation tests build the screen directly
 * after signIn and check that a refused value never reaches the backend.
 */
package com.braravia.asiamalls.account;

import android.view.MotionEvent;
import android.widget.TextView;

import com.braravia.asiamalls.activity.ChangePasswordActivity;
import com.braravia.asiamalls.activity.EditMobileActivity;
import com.braravia.asiamalls.activity.EditProfileActivity;
import com.braravia.asiamalls.activity.EditProfileVerificationActivity;
import com.braravia.asiamalls.activity.MainActivity;
import com.braravia.asiamalls.activity.NewVerifyMobileActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.screens.HomeFragment;
import app.util.AppUtils;
import sg.com.asiamalls.android.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingsTest extends AccountCase {
    @Test
    public void memberChangesMobileNumber() throws Exception {
        MainActivity main = openSettings();
        // The mobile icon starts the change-mobile screen, and follow checks that this is the
        // screen started.
        tap(main.findViewById(R.id.mobile_imageview));
        EditMobileActivity edit = follow(main, EditMobileActivity.class);
        type(edit, R.id.phone_edittext, "97654321");
        tap(edit.findViewById(R.id.next_textview));
        idleUntil(() -> shadowOf(edit).peekNextStartedActivity() != null);
        NewVerifyMobileActivity verify = follow(edit, NewVerifyMobileActivity.class);
        // The code comes from what the backend recorded when the new number was sent.
        type(verify, R.id.code_edittext, server.data.codes.get("97654321"));
        tap(verify.findViewById(R.id.submit_textview));
        idleUntil(verify::isFinishing);
        returnResult(edit, verify);
        returnResult(main, edit);
        // The settings row updates only after the returned result is handled, so the test waits
        // for it.
        idleUntil(() -> "97654321".equals(((TextView) main.findViewById(R.id.mobile_textview)).getText().toString()));
        assertEquals("97654321", AppUtils.getProfile(main).getMobileNo());
        // The full dialog text is passed as the assertion message, so a failure shows what
        // appeared instead.
        assertTrue(dialog(), dialog().startsWith(main.getString(R.string.mobile_update_success_title_dialog)));
    }

    @Test
    public void memberEditsProfile() throws Exception {
        MainActivity main = openSettings();
        tap(main.findViewById(R.id.img_edit));
        EditProfileActivity edit = follow(main, EditProfileActivity.class);
        type(edit, R.id.edit_text_first_name, "May");
        // The save is an action-bar menu item, so it is clicked through the menu rather than
        // through a view.
        tapMenu(edit, R.id.action_save);
        idleUntil(edit::isFinishing);
        returnResult(main, edit);
        assertEquals(main.getString(R.string.msg_profile_edit_success), ShadowToast.getTextOfLatestToast());
        // Expects the name row to read "May Tan" after the first name is edited.
        idleUntil(() -> "May Tan".equals(((TextView) main.findViewById(R.id.txt_name)).getText().toString()));
        assertEquals("May", server.data.users.get(0).get("first_name"));
    }

    @Test
    public void memberChangesPassword() throws Exception {
        MainActivity main = openSettings();
        tap(main.findViewById(R.id.layout_change_password));
        ChangePasswordActivity change = follow(main, ChangePasswordActivity.class);
        type(change, R.id.mCurrentPassET, MEMBER_PASSWORD);
        type(change, R.id.mNewPassET, "N3w-Secret");
        type(change, R.id.mConfirmPassET, "N3w-Secret");
        tap(change.findViewById(R.id.submit_textview));
        idleUntil(change::isFinishing);
        returnResult(main, change);
        assertEquals(main.getString(R.string.update_password_success_dialog_title) + ": Your password has been changed", dialog());
        // The backend now accepts the new password, which confirms it was stored and not just
        // shown as a success.
        assertTrue(server.data.checkPassword(server.data.users.get(0), "N3w-Secret"));
    }

    @Test
    public void memberLogsOut() throws Exception {
        MainActivity main = openSettings();
        tap(main.findViewById(R.id.layout_logout));
        // The confirm button in the logout dialog has the id btn_sign_up.
        tap(dialogView(R.id.btn_sign_up));
        assertNull(AppUtils.getProfile(main));
        // After logout the main content goes back to Home.
        idleUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.main_content) instanceof HomeFragment);
    }

    @Test
    public void wrongCurrentPasswordShowsServerMessage() throws Exception {
        signIn();
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        type(change, R.id.mCurrentPassET, "not-my-pass");
        type(change, R.id.mNewPassET, "N3w-Secret");
        type(change, R.id.mConfirmPassET, "N3w-Secret");
        tap(change.findViewById(R.id.submit_textview));
        idleUntil(() -> dialog() != null);
        assertEquals(change.getString(R.string.label_error) + ": Your current password is incorrect", dialog());
        // The old password still works, so the refused change left the backend's record untouched.
        assertTrue(server.data.checkPassword(server.data.users.get(0), MEMBER_PASSWORD));
    }

    @Test
    public void weakNewPasswordIsRefusedBeforeSending() throws Exception {
        signIn();
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        type(change, R.id.mCurrentPassET, MEMBER_PASSWORD);
        type(change, R.id.mNewPassET, "password1");
        type(change, R.id.mConfirmPassET, "password1");
        tap(change.findViewById(R.id.submit_textview));
        // No looper time passes between the tap and this assertion, so the dialog must appear
        // during the click itself, before anything is sent.
        assertEquals(change.getString(R.string.label_error) + ": " + change.getString(R.string.change_password_not_valid), dialog());
    }

    @Test
    public void pickedGenderIsSentAsGender() throws Exception {
        MainActivity main = openSettings();
        tap(main.findViewById(R.id.img_edit));
        EditProfileActivity edit = follow(main, EditProfileActivity.class);
        // The touch below bypasses tap, so any progress dialog is waited out here first.
        settle();
        // The gender field reacts to a synthetic ACTION_UP at 0,0 by opening its choice list.
        edit.findViewById(R.id.edit_text_gender).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        // Picking the first item is expected to store "Male".
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        tapMenu(edit, R.id.action_save);
        idleUntil(edit::isFinishing);
        assertEquals("Male", server.data.users.get(0).get("gender"));
        // The birth date is checked too, so saving the form sends it back unchanged.
        assertEquals("1990/5/17", server.data.users.get(0).get("birth_date"));
    }

    @Test
    public void fiveDigitPostalCodeIsRefused() throws Exception {
        signIn();
        EditProfileActivity edit = Robolectric.buildActivity(EditProfileActivity.class).setup().get();
        // Five digits are one short of the six-digit code already on record.
        type(edit, R.id.edit_text_postal_code, "23880");
        tapMenu(edit, R.id.action_save);
        assertEquals(edit.getString(R.string.invalid_postal_code), ShadowToast.getTextOfLatestToast());
        // The backend's postal code is unchanged, so the refusal happened in the app.
        assertEquals("238801", server.data.users.get(0).get("postal_code"));
    }

    @Test
    public void newMobileInProfileIsSavedWithTheTextedCode() throws Exception {
        MainActivity main = openSettings();
        tap(main.findViewById(R.id.img_edit));
        EditProfileActivity edit = follow(main, EditProfileActivity.class);
        type(edit, R.id.edit_text_mobile_no, "97654321");
        tapMenu(edit, R.id.action_save);
        // Saving a new number opens the code screen instead of saving at once.
        idleUntil(() -> shadowOf(edit).peekNextStartedActivity() != null);
        EditProfileVerificationActivity verify = follow(edit, EditProfileVerificationActivity.class);
        // Until the code is entered, the backend keeps the old number.
        assertEquals(MEMBER_MOBILE, server.data.users.get(0).get("mobile_no"));
        type(verify, R.id.enter_code_text, server.data.codes.get("97654321"));
        tap(verify.findViewById(R.id.btn_submit));
        idleUntil(verify::isFinishing);
        assertEquals("97654321", server.data.users.get(0).get("mobile_no"));
        // After verification the new number is in both the backend and the app's stored profile.
        assertEquals("97654321", AppUtils.getProfile(main).getMobileNo());
    }
}
