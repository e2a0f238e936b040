/*
 * Drives the sign-in and forgot-password screens under Robolectric against the server that
 * AccountCase provides, covering a good sign-in, a wrong password, an unknown mobile, a password
 * reset by NRIC and the six-character password rule. Each test builds its own activity, fills the
 * fields and taps a button. It then waits with idleUntil for the reply before asserting on the
 * saved profile or the dialog text. Dialog text is compared as the title, a colon and a space,
 * then the message.
 */
package com.braravia.asiamalls.account;

import android.widget.EditText;

import com.braravia.asiamalls.activity.ForgotPasswordActivity;
import com.braravia.asiamalls.activity.SignInActivity;
import com.braravia.asiamalls.activity.SignUpActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.util.AppUtils;
import sg.com.asiamalls.android.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class SignInTest extends AccountCase {
    @Test
    public void memberSignsInWithMobileAndPassword() throws Exception {
        // The try-with-resources closes the controller, so the activity is torn down after the
        // checks.
        try (ActivityController<SignInActivity> controller = Robolectric.buildActivity(SignInActivity.class).setup()) {
            SignInActivity activity = controller.get();
            ((EditText) activity.findViewById(R.id.edit_txt_phone)).setText(MEMBER_MOBILE);
            ((EditText) activity.findViewById(R.id.edit_txt_pwd)).setText(MEMBER_PASSWORD);
            tap(activity.findViewById(R.id.btn_signin));
            // Sign-in is asynchronous, so the profile is read only once it has been saved; reading
            // it earlier would return null and fail on the next lines.
            idleUntil(() -> AppUtils.getProfile(activity) != null);
            assertEquals("Mei", AppUtils.getProfile(activity).getFirstName());
            // A session token must be saved as well as the name, so a profile stored without one
            // fails the test.
            assertNotNull(AppUtils.getProfile(activity).getSessionToken());
        }
    }

    @Test
    public void wrongPasswordShowsTheErrorDialog() throws Exception {
        SignInActivity activity = signInWith(MEMBER_MOBILE, "wrong-pass");
        idleUntil(() -> dialog() != null);
        assertEquals("Incorrect password: The password is incorrect. Please try again.", dialog());
        // The refused attempt must leave no saved profile behind.
        assertNull(AppUtils.getProfile(activity));
    }

    @Test
    public void unknownAccountOffersSignUp() throws Exception {
        // This mobile number belongs to no member on the test server, which answers with the
        // not-found dialog.
        SignInActivity activity = signInWith("98765432", MEMBER_PASSWORD);
        idleUntil(() -> dialog() != null);
        assertEquals("Account not found: No member account has this ID. Sign up or try again.", dialog());
        // The dialog's yes button leads to sign-up; the started intent is read from the shadow
        // rather than launched.
        tap(dialogView(R.id.btn_yes));
        assertEquals(SignUpActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void memberResetsForgottenPassword() throws Exception {
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        tap(signIn.findViewById(R.id.txt_forgot_password));
        // follow yields the ForgotPasswordActivity that tapping the link started.
        ForgotPasswordActivity forgot = follow(signIn, ForgotPasswordActivity.class);
        type(forgot, R.id.edit_txt_nric, "S1234567D");
        tap(forgot.findViewById(R.id.btn_submit));
        idleUntil(() -> dialog() != null);
        assertEquals("Password reset: A new password has been sent to your mobile number", dialog());
    }

    @Test
    public void resetForUnknownNricShowsServerError() throws Exception {
        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        type(forgot, R.id.edit_txt_nric, "S7654321A");
        tap(forgot.findViewById(R.id.btn_submit));
        idleUntil(() -> dialog() != null);
        // The server's own not-found message is shown here, unlike the sign-up offer in the
        // unknown-mobile case.
        assertEquals("Account not found: No account has this NRIC/FIN.", dialog());
    }

    @Test
    public void passwordShorterThanSixKeepsSignInOff() {
        SignInActivity activity = Robolectric.buildActivity(SignInActivity.class).setup().get();
        type(activity, R.id.edit_txt_phone, MEMBER_MOBILE);
        type(activity, R.id.edit_txt_pwd, "12345");
        // Five characters is one short of six, so the button stays disabled even with a valid
        // mobile; no idleUntil is used, so the state must be set while typing.
        assertFalse(activity.findViewById(R.id.btn_signin).isEnabled());
    }

    /**
     * Shared by the wrong-password and unknown-account tests; it returns right after the tap
     * without waiting, so the caller waits for the dialog.
     */
    static SignInActivity signInWith(String mobile, String password) throws InterruptedException {
        SignInActivity activity = Robolectric.buildActivity(SignInActivity.class).setup().get();
        type(activity, R.id.edit_txt_phone, mobile);
        type(activity, R.id.edit_txt_pwd, password);
        tap(activity.findViewById(R.id.btn_signin));
        return activity;
    }
}
