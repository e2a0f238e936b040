/*
 * Walks the four-page sign-up flow of SignUpActivity, whose viewPager items 0 to 3 are contact
 * details, the text-message code, further info and password. toCode and toFurtherInfo chain the
 * first pages so each test starts where its rule is checked, reading the expected code from
 * server.data.codes. page finds a page's view by its fragment class. Tests then assert on the
 * current page index, toasts, dialogs, the saved profile and the server's user list.
 */
package com.braravia.asiamalls.account;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.braravia.asiamalls.activity.SignUpActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import app.screens.PasswordFragment;
import app.screens.SignUpContactFragment;
import app.screens.SignUpFurtherInfoFragment;
import app.screens.SignUpInterestFragment;
import app.util.AppUtils;
import sg.com.asiamalls.android.R;

import static android.app.Activity.RESULT_OK;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SignUpTest extends AccountCase {
    /**
     * The new member's mobile, which is also the key under which the server stores the code sent
     * to it.
     */
    private static final String MOBILE = "87654321";

    @Test
    public void newMemberSignsUpWithTheCodeSentByText() throws Exception {
        SignUpActivity activity = toFurtherInfo();
        furtherInfo(activity, "1990/1/2");
        // Item 3 is the password page, reached only after the further-info page accepted the date
        // of birth.
        assertEquals(3, activity.viewPager.getCurrentItem());
        password(activity, "Str0ng-Pass");
        // The activity finishes itself with RESULT_OK once the account is created and the profile
        // saved.
        idleUntil(activity::isFinishing);
        assertEquals(RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("Lim", AppUtils.getProfile(activity).getLastName());
        assertEquals(MOBILE, AppUtils.getProfile(activity).getMobileNo());
    }

    @Test
    public void mismatchedConfirmationPasswordStopsSignUp() throws Exception {
        SignUpActivity activity = toFurtherInfo();
        furtherInfo(activity, "1990/1/2");
        // Differs from the "Str0ng-Pass" that password types into the first field.
        password(activity, "Str0ng-Pazz");
        assertEquals(activity.getString(R.string.password_and_confirmation_different), ShadowToast.getTextOfLatestToast());
        // The pager is still on the password page, and the server's user list holds only its one
        // starting member, so no account was created.
        assertEquals(3, activity.viewPager.getCurrentItem());
        assertEquals(1, server.data.users.size());
    }

    @Test
    public void memberYoungerThanSixteenIsRefused() throws Exception {
        SignUpActivity activity = toFurtherInfo();
        // One day short of sixteen: the member turns sixteen tomorrow, and this must still be
        // refused. The date is written year/month/day without zero padding, in the same form the
        // other tests use.
        LocalDate dob = LocalDate.now().minusYears(16).plusDays(1);
        furtherInfo(activity, dob.getYear() + "/" + dob.getMonthValue() + "/" + dob.getDayOfMonth());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("User must be age 16 and above"));
        // The pager stays on item 2, the further-info page.
        assertEquals(2, activity.viewPager.getCurrentItem());
    }

    @Test
    public void registeredEmailIsRefused() throws Exception {
        // Gives the existing member the same email the contact page will enter, so the server
        // reports a duplicate.
        server.data.users.get(0).profile.addProperty("email", "lim@mail.example.sg");
        SignUpActivity activity = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        contact(activity, MOBILE);
        idleUntil(() -> dialog() != null);
        assertEquals(activity.getString(R.string.title_validation_error) + ": " + activity.getString(R.string.validation_msg_email_duplicate), dialog());
    }

    @Test
    public void invalidMobileNumberShowsValidationError() throws Exception {
        SignUpActivity activity = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        contact(activity, "7654321");
        // Seven digits, and the dialog is read without waiting, so this check happens on the
        // device before any request; the resource string is trimmed before comparing.
        assertEquals(activity.getString(R.string.title_validation_error) + ": " + activity.getString(R.string.mobile_no_must_have_8_digits).trim(), dialog());
    }

    @Test
    public void wrongCodeShowsVerificationFailed() throws Exception {
        SignUpActivity activity = toCode();
        View code = page(activity, SignUpInterestFragment.class);
        // Picks a six-digit code that differs from the one the server stored: "111111" if it
        // stored "000000", otherwise "000000".
        put(code, R.id.edit_txt_code, "000000".equals(server.data.codes.get(MOBILE)) ? "111111" : "000000");
        tap(code.findViewById(R.id.btn_submit));
        idleUntil(() -> dialog() != null);
        assertEquals(activity.getString(R.string.mobile_verification_failed_title_dialog) + ": Invalid verification code", dialog());
        // A failed code leaves the pager on item 1, the code page.
        assertEquals(1, activity.viewPager.getCurrentItem());
    }

    /** Fills the contact page, confirms the number and waits for the code page. */
    private SignUpActivity toCode() throws Exception {
        SignUpActivity activity = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        contact(activity, MOBILE);
        idleUntil(() -> dialog() != null);
        // Before a code is sent, the app asks the user to confirm the number, and the dialog's
        // message must contain it.
        assertEquals(activity.getString(R.string.mobile_confirmation_required) + ": " + activity.getString(R.string.proceed_with, MOBILE), dialog());
        tap(dialogView(R.id.btn_yes));
        idleUntil(() -> activity.viewPager.getCurrentItem() == 1);
        // The code page is SignUpInterestFragment, and its phone field shows the confirmed number.
        assertEquals(MOBILE, ((TextView) page(activity, SignUpInterestFragment.class).findViewById(R.id.edit_txt_phone)).getText().toString());
        return activity;
    }

    private SignUpActivity toFurtherInfo() throws Exception {
        SignUpActivity activity = toCode();
        View code = page(activity, SignUpInterestFragment.class);
        // Enters the code the server recorded for MOBILE, so verification succeeds.
        put(code, R.id.edit_txt_code, server.data.codes.get(MOBILE));
        tap(code.findViewById(R.id.btn_submit));
        idleUntil(() -> activity.viewPager.getCurrentItem() == 2);
        return activity;
    }

    /**
     * Fills date of birth, gender and postal code on the further-info page and taps Next without
     * waiting, so callers check the outcome themselves.
     */
    private static void furtherInfo(SignUpActivity activity, String dob) throws InterruptedException {
        View info = page(activity, SignUpFurtherInfoFragment.class);
        put(info, R.id.edit_txt_dob, dob);
        put(info, R.id.edit_txt_gender, "Female");
        put(info, R.id.edit_txt_postal_code, "123456");
        tap(info.findViewById(R.id.btn_next));
    }

    /** Types "Str0ng-Pass" and {@code confirmation} on the password page and taps Next. */
    private static void password(SignUpActivity activity, String confirmation) throws InterruptedException {
        View password = page(activity, PasswordFragment.class);
        put(password, R.id.edit_txt_pwd, "Str0ng-Pass");
        put(password, R.id.edit_txt_confirm_pwd, confirmation);
        tap(password.findViewById(R.id.btn_next));
    }

    /**
     * Fills the contact page with a fixed name and email and the given mobile, then taps Next
     * without waiting.
     */
    private static void contact(SignUpActivity activity, String mobile) throws InterruptedException {
        View contact = page(activity, SignUpContactFragment.class);
        put(contact, R.id.edit_txt_first_name, "Wei");
        put(contact, R.id.edit_txt_last_name, "Lim");
        put(contact, R.id.edit_txt_email, "lim@mail.example.sg");
        put(contact, R.id.edit_txt_mobile_no, mobile);
        tap(contact.findViewById(R.id.btn_next));
    }

    /**
     * Returns the view of the first fragment in the support fragment manager that is an instance
     * of type. If none matches, it fails the test with an AssertionError naming the class.
     */
    private static View page(SignUpActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /**
     * Casting to TextView also covers EditText fields, which extend it.
     */
    private static void put(View page, int id, String text) {
        ((TextView) page.findViewById(id)).setText(text);
    }
}
