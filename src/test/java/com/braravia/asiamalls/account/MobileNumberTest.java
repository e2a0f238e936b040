/*
 * Tests the mobile-number flows against the backend replacement. Each test signs in or builds a
 * screen directly, types into its fields and taps as a user would. follow and returnResult stand
 * in for the system between screens. Verification codes are read from the backend's codes map for
 * the number typed, and the backend's user records show what was saved.
 */
package com.braravia.asiamalls.account;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.braravia.asiamalls.DataController;
import com.braravia.asiamalls.activity.EditMobileActivity;
import com.braravia.asiamalls.activity.NewVerifyMobileActivity;
import com.braravia.asiamalls.activity.SignInActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.util.AppUtils;
import sg.com.asiamalls.android.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class MobileNumberTest extends AccountCase {
    /**
     * Differs from the seeded member's number, so a change to the stored profile or the backend
     * record can be seen.
     */
    private static final String NEW_MOBILE = "97654321";

    @Test
    public void signInThatRequiresIt_updatesTheMobileNumber() throws Exception {
        // The flag is set on the seeded profile before sign-in, so the login reply asks for a
        // number update.
        server.data.users.get(0).profile.addProperty("must_update_mobile", "1");
        SignInActivity signIn = SignInTest.signInWith(MEMBER_MOBILE, MEMBER_PASSWORD);
        // the app's current screen, which the main screen sets on start, takes the session reply after sign-in
        ((DataController) signIn.getApplication()).setActivity(signIn);
        idleUntil(() -> shadowOf(signIn).peekNextStartedActivity() != null);
        EditMobileActivity edit = follow(signIn, EditMobileActivity.class);
        // No profile is stored while the update is still pending.
        assertNull(AppUtils.getProfile(signIn));
        // On this route the screen uses edit_txt_phone and btn_next. The settings route uses
        // phone_edittext and next_textview.
        type(edit, R.id.edit_txt_phone, NEW_MOBILE);
        tap(edit.findViewById(R.id.btn_next));
        idleUntil(() -> shadowOf(edit).peekNextStartedActivity() != null);
        NewVerifyMobileActivity verify = follow(edit, NewVerifyMobileActivity.class);
        // The code is the one the backend recorded for the new number after the Next step.
        type(verify, R.id.edit_txt_code, server.data.codes.get(NEW_MOBILE));
        tap(verify.findViewById(R.id.btn_submit));
        idleUntil(verify::isFinishing);
        // Results go back up the chain in order: verify to edit, then edit to sign-in.
        returnResult(edit, verify);
        returnResult(signIn, edit);
        // Waits for both conditions, because the profile is stored only after the chain has
        // returned.
        idleUntil(() -> AppUtils.getProfile(signIn) != null && NEW_MOBILE.equals(AppUtils.getProfile(signIn).getMobileNo()));
        assertEquals("0", AppUtils.getProfile(signIn).getMustUpdateMobile());
    }

    @Test
    public void nricSignInGoesOnToMobileVerification() throws Exception {
        // The signInMode extra selects NRIC sign-in.
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class, new Intent().putExtra("signInMode", "NRIC")).setup().get();
        type(signIn, R.id.edit_txt_nric, "S1234567D");
        type(signIn, R.id.edit_txt_pwd, MEMBER_PASSWORD);
        tap(signIn.findViewById(R.id.btn_signin));
        idleUntil(() -> shadowOf(signIn).peekNextStartedActivity() != null);
        EditMobileActivity edit = follow(signIn, EditMobileActivity.class);
        // The change screen comes prefilled with the member's current number.
        assertEquals(MEMBER_MOBILE, ((TextView) edit.findViewById(R.id.edit_txt_phone)).getText().toString());
    }

    @Test
    public void sevenDigitNumberHidesNext() throws Exception {
        EditMobileActivity edit = fromSettings();
        // Eight digits show Next. Removing one digit in the next step hides it again.
        type(edit, R.id.phone_edittext, NEW_MOBILE);
        assertEquals(View.VISIBLE, edit.findViewById(R.id.next_textview).getVisibility());
        type(edit, R.id.phone_edittext, "9765432");
        assertEquals(View.GONE, edit.findViewById(R.id.next_textview).getVisibility());
    }

    @Test
    public void numberOfAnotherAccountIsRefused() throws Exception {
        // A deep copy is changed so that the seeded member keeps its own number.
        JsonObject other = server.data.users.get(0).profile.deepCopy();
        other.addProperty("mobile_no", NEW_MOBILE);
        server.data.addUser(other, "other-pass");
        EditMobileActivity edit = fromSettings();
        type(edit, R.id.phone_edittext, NEW_MOBILE);
        tap(edit.findViewById(R.id.next_textview));
        idleUntil(() -> dialog() != null);
        assertEquals(edit.getString(R.string.label_error) + ": This mobile number is used by another account", dialog());
        // After the refusal no verification screen was started.
        assertNull(shadowOf(edit).getNextStartedActivity());
    }

    @Test
    public void wrongCodeShowsVerificationFailed() throws Exception {
        signIn();
        NewVerifyMobileActivity verify = Robolectric.buildActivity(NewVerifyMobileActivity.class, new Intent()
                .putExtra(NewVerifyMobileActivity.phoneExtra, NEW_MOBILE).putExtra(NewVerifyMobileActivity.pageExtra, "SettingsFragment")).setup().get();
        // An all-zero code is expected to be refused. The next assertion also checks that the
        // backend keeps the old number.
        type(verify, R.id.code_edittext, "000000");
        tap(verify.findViewById(R.id.submit_textview));
        idleUntil(() -> dialog() != null);
        assertEquals(verify.getString(R.string.mobile_verification_failed_title_dialog) + ": Invalid verification code", dialog());
        assertEquals(MEMBER_MOBILE, server.data.users.get(0).get("mobile_no"));
    }

    /** The change-mobile screen as the settings' edit icon opens it. */
    private static EditMobileActivity fromSettings() throws Exception {
        signIn();
        return Robolectric.buildActivity(EditMobileActivity.class, new Intent().putExtra(EditMobileActivity.pageExtraKey, "SettingsFragment")).setup().get();
    }
}
