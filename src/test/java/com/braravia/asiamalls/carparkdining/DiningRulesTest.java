/*
 * Checks the rules of the dining screens: the queue form's required fields and email check, a
 * closed queue, cancelling a reservation from the list, and editing a reservation's remarks.
 * queueForm opens QueueFormActivity the way picking a restaurant does, through
 * DiningTest.pickRestaurant. The reservation tests reopen ReservationListActivity after each
 * change to see what the server now holds. Each screen reached from another is built from the
 * intent the earlier screen recorded as started.
 */
package com.braravia.asiamalls.carparkdining;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.braravia.asiamalls.BackendTestCase;
import com.braravia.asiamalls.activity.AvailableQueueActivity;
import com.braravia.asiamalls.activity.NewReservationActivity;
import com.braravia.asiamalls.activity.ViewReservationActivity;
import com.braravia.asiamalls.activity.QueueFormActivity;
import com.braravia.asiamalls.activity.ReservationListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import sg.com.asiamalls.android.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@Config(qualifiers = "w360dp-h900dp")
public class DiningRulesTest extends BackendTestCase {
    /**
     * Returns an open controller whose form already has a title; callers own the controller and
     * close it.
     */
    private static ActivityController<QueueFormActivity> queueForm(String mall, String restaurant) throws Exception {
        Intent form = DiningTest.pickRestaurant(AvailableQueueActivity.class, "QUEUE", mall, restaurant);
        ActivityController<QueueFormActivity> c = Robolectric.buildActivity(QueueFormActivity.class, form).setup();
        // The title is filled only after the latest dialog is no longer showing.
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        ((EditText) c.get().findViewById(R.id.queue_title)).setText("Ms");
        return c;
    }

    @Test
    public void queueFormNeedsAnAdultAndAValidEmail() throws Exception {
        signIn();
        try (ActivityController<QueueFormActivity> c = queueForm("TB", "Jade Garden")) {
            QueueFormActivity a = c.get();
            // With only a title filled in, submit is disabled; it enables once the adult count is
            // entered.
            assertFalse(a.findViewById(R.id.queue_submit).isEnabled());
            ((EditText) a.findViewById(R.id.queue_adults)).setText("2");
            ((EditText) a.findViewById(R.id.queue_email)).setText("tan@mail");
            assertTrue(a.findViewById(R.id.queue_submit).isEnabled());
            tap(a.findViewById(R.id.queue_submit));
            // The email is refused on the device: the toast text, including its trailing newline,
            // is compared exactly, and no next screen was started.
            assertEquals("Please enter a valid email address.\n", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(a).getNextStartedActivity());
        }
    }

    @Test
    public void closedQueueTurnsMemberAway() throws Exception {
        signIn();
        // This restaurant's e-queue is closed on the server, which answers the submission with the
        // refusal.
        try (ActivityController<QueueFormActivity> c = queueForm("T1", "Kopi Corner")) {
            QueueFormActivity a = c.get();
            ((EditText) a.findViewById(R.id.queue_adults)).setText("2");
            tap(a.findViewById(R.id.queue_submit));
            idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals("The e-queue of Kopi Corner is closed right now.", ShadowToast.getTextOfLatestToast());
            // The refusal does not finish the form.
            assertFalse(a.isFinishing());
        }
    }

    @Test
    public void memberCancelsReservationFromList() throws Exception {
        signIn();
        try (ActivityController<ReservationListActivity> c = Robolectric.buildActivity(ReservationListActivity.class).setup()) {
            DiningTest.waitForBookings(c.get(), "Jade Garden");
            // settle() runs before the first row is read, because getChildAt returns only rows
            // that are already laid out.
            settle();
            ((ListView) c.get().findViewById(R.id.list_view_current_reservation)).getChildAt(0).performLongClick();
            // In the long-press dialog, btn_sign_up is the button that confirms the cancellation.
            tap(dialogView(R.id.btn_sign_up));
            idleUntil(() -> Ui.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Your reservation at Jade Garden has been cancelled."));
        }
        // A fresh list reloads from the server, so the empty message proves the reservation was
        // removed there and not only from the list on screen.
        try (ActivityController<ReservationListActivity> c = Robolectric.buildActivity(ReservationListActivity.class).setup()) {
            DiningTest.waitForBookings(c.get(), "You have no reservations.");
        }
    }

    /** Opens the first reservation of the list as a tap does; returns the view screen's intent. */
    private static Intent openFirstReservation() throws Exception {
        try (ActivityController<ReservationListActivity> c = Robolectric.buildActivity(ReservationListActivity.class).setup()) {
            DiningTest.waitForBookings(c.get(), "Jade Garden");
            tap(((ListView) c.get().findViewById(R.id.list_view_current_reservation)).getChildAt(0));
            // The controller closes on return, but the recorded intent can still be used to build
            // the view screen.
            return shadowOf(c.get()).getNextStartedActivity();
        }
    }

    @Test
    public void memberEditsReservationRemarks() throws Exception {
        signIn();
        Intent editor;
        try (ActivityController<ViewReservationActivity> c = Robolectric.buildActivity(ViewReservationActivity.class, openFirstReservation()).setup()) {
            tap(c.get().findViewById(R.id.btn_edit_reservation));
            // The edit button starts NewReservationActivity; its intent is captured rather than
            // launched.
            editor = shadowOf(c.get()).getNextStartedActivity();
        }
        try (ActivityController<NewReservationActivity> c = Robolectric.buildActivity(NewReservationActivity.class, editor).setup()) {
            NewReservationActivity a = c.get();
            ((EditText) a.findViewById(R.id.edit_text_additional_remarks)).setText("Near the door");
            tap(a.findViewById(R.id.btn_make_reservation));
            // Saving finishes the editor once the change goes through.
            idleUntil(a::isFinishing);
        }
        // A second openFirstReservation reloads the list, so the remarks shown come from the
        // server.
        try (ActivityController<ViewReservationActivity> c = Robolectric.buildActivity(ViewReservationActivity.class, openFirstReservation()).setup()) {
            assertEquals("Near the door", ((TextView) c.get().findViewById(R.id.txt_additional_remarks)).getText().toString());
        }
    }
}
