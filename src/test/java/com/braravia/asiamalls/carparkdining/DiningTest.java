/*
 * Runs the main dining flows for a signed-in member: joining and leaving a restaurant's e-queue,
 * booking a table, and seeing a reservation listed. Screens do not launch one another here, so
 * each step records the intent the previous screen started and builds the next activity from it.
 * pickRestaurant, waitForBookings and pickFirst are also used by DiningRulesTest.
 */
package com.braravia.asiamalls.carparkdining;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.braravia.asiamalls.BackendTestCase;
import com.braravia.asiamalls.activity.AvailableQueueActivity;
import com.braravia.asiamalls.activity.AvailableReservationActivity;
import com.braravia.asiamalls.activity.MainActivity;
import com.braravia.asiamalls.activity.NewReservationActivity;
import com.braravia.asiamalls.activity.ReservationListActivity;
import com.braravia.asiamalls.activity.ViewReservationActivity;
import com.braravia.asiamalls.activity.QueueFormActivity;
import com.braravia.asiamalls.activity.QueueListActivity;
import com.braravia.asiamalls.activity.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.screens.ReservationsFragment;
import sg.com.asiamalls.android.R;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@Config(qualifiers = "w360dp-h900dp")
public class DiningTest extends BackendTestCase {
    /** Opens the mall's restaurant list as the dining tab does and taps {@code restaurant}; returns the next screen's intent. */
    static Intent pickRestaurant(Class<? extends Activity> list, String type, String mall, String restaurant) throws Exception {
        // Callers pass QUEUE or RESERVATION as type and a mall code as code.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), list).putExtra("type", type).putExtra("code", mall);
        try (ActivityController<? extends Activity> c = Robolectric.buildActivity(list, open).setup()) {
            Activity a = c.get();
            // The restaurant is clicked only after the list has loaded and shows it.
            idleUntil(() -> Ui.shows(a.getWindow().getDecorView(), restaurant));
            Ui.click(a.getWindow().getDecorView(), restaurant);
            // The list activity is closed on return; only the started intent leaves this method.
            return shadowOf(a).getNextStartedActivity();
        }
    }

    /**
     * Waits until text appears anywhere in a's window, which covers both a booking's name and an
     * empty-list message.
     */
    static void waitForBookings(Activity a, String shown) throws InterruptedException {
        idleUntil(() -> Ui.shows(a.getWindow().getDecorView(), shown));
    }

    @Test
    public void memberJoinsAndLeavesRestaurantQueue() throws Exception {
        signIn();
        Intent form = pickRestaurant(AvailableQueueActivity.class, "QUEUE", "TB", "Jade Garden");
        try (ActivityController<QueueFormActivity> c = Robolectric.buildActivity(QueueFormActivity.class, form).setup()) {
            QueueFormActivity a = c.get();
            // The fields are filled only after the latest dialog has closed.
            idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
            ((EditText) a.findViewById(R.id.queue_title)).setText("Ms");
            ((EditText) a.findViewById(R.id.queue_adults)).setText("2");
            tap(a.findViewById(R.id.queue_submit));
            idleUntil(a::isFinishing);
            // Joining finishes the form and opens the ticket in WebViewActivity with a ticket URL.
            Intent ticket = shadowOf(a).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), ticket.getComponent().getClassName());
            assertTrue(ticket.getStringExtra("url").contains("/equeue/tickets/"));
        }
        try (ActivityController<QueueListActivity> c = Robolectric.buildActivity(QueueListActivity.class).setup()) {
            waitForBookings(c.get(), "Jade Garden");
            // settle() comes before getChildAt, which returns only rows that are already laid out.
            settle();
            ((ListView) c.get().findViewById(R.id.list_view_current_reservation)).getChildAt(0).performLongClick();
            // The long-press dialog's btn_sign_up confirms leaving the queue.
            tap(dialogView(R.id.btn_sign_up));
            waitForBookings(c.get(), "You are not in any queue.");
        }
        // A fresh list loads from the server again, so the empty message proves the server dropped
        // the ticket.
        try (ActivityController<QueueListActivity> c = Robolectric.buildActivity(QueueListActivity.class).setup()) {
            waitForBookings(c.get(), "You are not in any queue.");
        }
    }

    /** Picks the first chip of a date or time row once the server's options show. */
    static void pickFirst(Activity a, int row) throws InterruptedException {
        ViewGroup chips = a.findViewById(row);
        // The options come from the server, so the row is clicked only once it is shown and holds
        // at least one chip.
        idleUntil(() -> chips.isShown() && chips.getChildCount() > 0);
        settle();
        // performClick returns true only when a click listener ran, so the assertion fails if the
        // chip was not clickable.
        assertTrue(chips.getChildAt(0).performClick());
    }

    @Test
    public void memberBooksReservation() throws Exception {
        signIn();
        Intent form = pickRestaurant(AvailableReservationActivity.class, "RESERVATION", "TB", "Pasta Fresca");
        Intent review;
        try (ActivityController<NewReservationActivity> c = Robolectric.buildActivity(NewReservationActivity.class, form).setup()) {
            NewReservationActivity a = c.get();
            ((EditText) a.findViewById(R.id.edit_text_title)).setText("Ms");
            ((EditText) a.findViewById(R.id.edit_text_no_of_adults)).setText("2");
            // The date is picked before the time; the second call waits for the times row to show.
            pickFirst(a, R.id.list_view_available_dates);
            pickFirst(a, R.id.list_view_available_times);
            tap(a.findViewById(R.id.btn_make_reservation));
            // Making the reservation opens a review screen; the booking goes through only on the
            // confirm below.
            review = shadowOf(a).getNextStartedActivity();
        }
        try (ActivityController<ViewReservationActivity> c = Robolectric.buildActivity(ViewReservationActivity.class, review).setup()) {
            ViewReservationActivity a = c.get();
            tap(a.findViewById(R.id.btn_confirm_reservation));
            idleUntil(a::isFinishing);
            // Confirming finishes the review with the restaurant name in its result.
            assertEquals("Pasta Fresca", shadowOf(a).getResultIntent().getStringExtra("restaurant_name"));
        }
        try (ActivityController<ReservationListActivity> c = Robolectric.buildActivity(ReservationListActivity.class).setup()) {
            // The new booking must appear in a fresh reservation list.
            waitForBookings(c.get(), "Pasta Fresca");
        }
    }

    @Test
    public void memberSeesHeldReservationInReservations() throws Exception {
        signIn();
        // returningUser, awaitConsentScreen and awaitStartUp take MainActivity past its start-up
        // screens before the fragment is swapped in.
        returningUser();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        awaitConsentScreen(main);
        awaitStartUp(main);
        // no menu row or widget leads here any more (widget 1 is normalised away); opened as the menu branch does
        main.getSupportFragmentManager().beginTransaction().replace(R.id.main_content, new ReservationsFragment()).commit();
        // LocalDate prints as ISO year-month-day, so the row must read the day three days from now
        // followed by " at 19:00".
        waitForBookings(main, LocalDate.now().plusDays(3) + " at 19:00");
    }
}
