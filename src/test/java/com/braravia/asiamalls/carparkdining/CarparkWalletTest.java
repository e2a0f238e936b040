/*
 * Covers two car park wallet flows that succeed: converting points to car park dollars in
 * UsePointActivity, and changing the IU number and then reading it back in IUNumberViewerActivity.
 * The static helpers intent and dialogShowing are also used by CarparkRulesTest, so changing them
 * affects both classes.
 */
package com.braravia.asiamalls.carparkdining;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.braravia.asiamalls.BackendTestCase;
import com.braravia.asiamalls.activity.IUNumberActivity;
import com.braravia.asiamalls.activity.IUNumberViewerActivity;
import com.braravia.asiamalls.activity.UsePointActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.util.AppUtils;
import sg.com.asiamalls.android.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@Config(qualifiers = "w360dp-h900dp")
public class CarparkWalletTest extends BackendTestCase {
    /**
     * Builds an explicit intent for screen carrying one string extra; callers can chain more
     * putExtra calls on the result.
     */
    static Intent intent(Class<?> screen, String key, String value) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(key, value);
    }

    /**
     * Polls only the latest dialog, so an earlier dialog matches only while it is still the
     * latest, is showing and contains text; the dialog is returned so the caller can tap its
     * buttons.
     */
    static Dialog dialogShowing(String text) throws InterruptedException {
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && Ui.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void memberConvertsPointsToCarparkDollars() throws Exception {
        signIn();
        try (ActivityController<UsePointActivity> c = Robolectric.buildActivity(UsePointActivity.class, intent(UsePointActivity.class, "page", "CARPARK")).setup()) {
            Activity a = c.get();
            // Keys are pressed only after the voucher amount has been filled by the server's
            // reply.
            idleUntil(() -> ((TextView) a.findViewById(R.id.redemption_voucher_amount_tv)).length() > 0);
            View keys = a.findViewById(R.id.calc_recyclerview);
            // Clear resets the value first, so the two 200 steps below give exactly $2.00.
            Ui.click(keys, "Clear");
            Ui.click(keys, "200");
            Ui.click(keys, "200");
            assertEquals("$2.00", ((TextView) a.findViewById(R.id.value_textview)).getText().toString());
            tap(a.findViewById(R.id.proceed_textview));
            tap(dialogShowing("Are You Sure ?").findViewById(R.id.btn_yes));
            // After confirming, the activity finishes itself with RESULT_OK and puts the remaining
            // balance in the pointBalance extra.
            idleUntil(a::isFinishing);
            assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
            assertEquals("4.00", shadowOf(a).getResultIntent().getStringExtra("pointBalance"));
            // The saved profile carries the points balance from the reply, 2100 after this
            // conversion.
            assertEquals("2100", AppUtils.getProfile(a).getPointsBalance());
        }
    }

    @Test
    public void memberChangesIuNumberAndViewsIt() throws Exception {
        signIn();
        try (ActivityController<IUNumberActivity> c = Robolectric.buildActivity(IUNumberActivity.class,
                intent(IUNumberActivity.class, "FROM", "setting").putExtra("IU", "1234567890")).setup()) {
            IUNumberActivity a = c.get();
            ((EditText) a.findViewById(R.id.iu_edittext)).setText("9876543210");
            tap(a.findViewById(R.id.submit_textview));
            dialogShowing("You have successfully setup your IU !");
            // The new number is in the saved profile by the time the success dialog shows.
            assertEquals("9876543210", AppUtils.getProfile(a).getIuNumber());
        }
        try (ActivityController<IUNumberViewerActivity> c = Robolectric.buildActivity(IUNumberViewerActivity.class).setup()) {
            TextView shown = c.get().findViewById(R.id.iu_number_value_tv);
            // The viewer is a fresh activity and must show the number saved above.
            idleUntil(() -> shown.getText().toString().equals("9876543210"));
        }
    }
}
