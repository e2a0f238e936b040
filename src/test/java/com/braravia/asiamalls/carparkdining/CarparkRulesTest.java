/*
 * Checks the rules around the car park wallet: IU number entry, the redirect for a member without
 * an IU, point steps that stop at the balance, and a conversion the server refuses. carparkPoints
 * opens UsePointActivity on its car park page and waits for its first reply. tap(Activity,
 * String...) presses calculator keys by label and returns the value shown. intent and
 * dialogShowing come from CarparkWalletTest.
 */
package com.braravia.asiamalls.carparkdining;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.braravia.asiamalls.BackendTestCase;
import com.braravia.asiamalls.activity.IUNumberActivity;
import com.braravia.asiamalls.activity.UsePointActivity;
import com.braravia.asiamalls.model.Profile;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicBoolean;

import app.util.ApiRequests;
import app.util.AppUtils;
import sg.com.asiamalls.android.R;

import static com.braravia.asiamalls.carparkdining.CarparkWalletTest.dialogShowing;
import static com.braravia.asiamalls.carparkdining.CarparkWalletTest.intent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@Config(qualifiers = "w360dp-h900dp")
public class CarparkRulesTest extends BackendTestCase {
    /**
     * The caller owns the returned controller and closes it in its own try block.
     */
    private static ActivityController<UsePointActivity> carparkPoints() throws InterruptedException {
        ActivityController<UsePointActivity> c = Robolectric.buildActivity(UsePointActivity.class, intent(UsePointActivity.class, "page", "CARPARK")).setup();
        // the voucher limit's reply fills the balance above the keys
        idleUntil(() -> ((TextView) c.get().findViewById(R.id.redemption_voucher_amount_tv)).length() > 0);
        return c;
    }

    /**
     * Overloads the inherited tap for views: it clicks each labelled key in order in the
     * calculator list, then returns the value text, such as "$10.00".
     */
    private static String tap(Activity a, String... keys) throws InterruptedException {
        for (String key : keys) {
            Ui.click(a.findViewById(R.id.calc_recyclerview), key);
        }
        return ((TextView) a.findViewById(R.id.value_textview)).getText().toString();
    }

    @Test
    public void iuNumberNeedsTenDigits() throws Exception {
        signIn();
        try (ActivityController<IUNumberActivity> c = Robolectric.buildActivity(IUNumberActivity.class, intent(IUNumberActivity.class, "FROM", "setting")).setup()) {
            IUNumberActivity a = c.get();
            EditText iu = a.findViewById(R.id.iu_edittext);
            iu.setText("123456789");
            // Nine digits keep the submit control hidden.
            assertEquals(View.GONE, a.findViewById(R.id.submit_textview).getVisibility());
            iu.setText("12345ABCDE");
            // Ten characters bring the submit control back, but the letters make the number
            // invalid, so the dialog appears and no IU is saved.
            tap(a.findViewById(R.id.submit_textview));
            dialogShowing("Please enter a valid 10-digit IU number");
            assertNull(AppUtils.getProfile(a).getIuNumber());
        }
    }

    @Test
    public void memberWithoutIuIsSentToSetUpWallet() throws Exception {
        signIn();
        AtomicBoolean removed = new AtomicBoolean();
        // Sends the activate-IU request with false through the API client before the screen opens;
        // the callback records whether the reply was successful.
        ApiRequests.getClient().a(ApiRequests.postActivateIuRequest(RuntimeEnvironment.getApplication(), "1234567890", false)).a(new okhttp3.Callback() {
            public void onFailure(okhttp3.Call call, java.io.IOException e) {
            }

            public void onResponse(okhttp3.Call call, okhttp3.Response response) {
                removed.set(response.isSuccessful());
            }
        });
        // Waits for that successful reply, so the wallet screen opens for a member without an IU.
        idleUntil(removed::get);
        try (ActivityController<UsePointActivity> c = carparkPoints()) {
            tap(dialogShowing("Your car park wallet is not set up yet. Add your IU number first.").findViewById(R.id.btn_dismiss));
            Intent next = shadowOf(c.get()).getNextStartedActivity();
            assertEquals(IUNumberActivity.class.getName(), next.getComponent().getClassName());
            // The FROM extra tells the IU screen it was opened from the car park flow, unlike the
            // "setting" value used above.
            assertEquals("carpark", next.getStringExtra("FROM"));
        }
    }

    @Test
    public void pointStepsStopAtRemainingBalance() throws Exception {
        signIn();
        try (ActivityController<UsePointActivity> c = carparkPoints()) {
            // At 200 points per dollar (5,000 points show as $25.00 below), three 1,000 steps
            // would come to $15.00. The value holds at $10.00, so the step that would pass the
            // balance is not taken.
            assertEquals("$10.00", tap(c.get(), "Clear", "1,000", "1,000", "1,000"));
        }
    }

    @Test
    public void conversionBeyondServerBalanceFails() throws Exception {
        signIn();
        Profile stale = AppUtils.getProfile(RuntimeEnvironment.getApplication());
        // Only the saved copy of the profile gets 5,000 points; the server keeps its own balance.
        stale.setPointsBalance("5000");
        AppUtils.saveProfile(RuntimeEnvironment.getApplication(), stale);
        try (ActivityController<UsePointActivity> c = carparkPoints()) {
            UsePointActivity a = c.get();
            // All Points uses the saved balance: 5,000 points at 200 per dollar give $25.00.
            assertEquals("$25.00", tap(a, "Clear", "All Points"));
            tap(a.findViewById(R.id.proceed_textview));
            tap(dialogShowing("Are You Sure ?").findViewById(R.id.btn_yes));
            dialogShowing("Insufficient points");
            // The refusal leaves the screen open instead of finishing it with a result.
            assertFalse(a.isFinishing());
        }
    }
}
