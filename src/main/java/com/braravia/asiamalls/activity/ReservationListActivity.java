/*
 * Shows the user's current reservations in a list backed by BookingListAdapter, which starts empty
 * and is filled when the base class calls onBookingCreated after loadBookingCreated.
 * Swipe-to-refresh is handled by ReservationRefreshListener. A confirmation dialog appears on
 * creation when an application-wide flag is set, or when the launching intent carries a restaurant
 * name. Results for request 106 either reload the whole list after an edit or remove one cancelled
 * booking by id.
 */
package com.braravia.asiamalls.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ListView;

import app.callbacks2.BaseBookingActivity;
import app.callbacks2.ReservationRefreshListener;
import app.ui.adapters.BookingListAdapter;
import app.dialog2.ExpandableTextDialog;

import common.helper.AuthHeaderBuilder;

import com.braravia.asiamalls.DataController;
import com.braravia.asiamalls.model.BookingCreated;

import java.util.ArrayList;
import java.util.Arrays;

import sg.com.asiamalls.android.R;

public class ReservationListActivity extends BaseBookingActivity {

  public BookingListAdapter adapter;
  public ListView listView;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.reservation_list_activity);
    setAnalyticsScreen(getString(R.string.page_reservation_list));

    // The flag lives on the application object, so it outlasts this screen. Clearing it right
    // after the dialog stops the same confirmation from showing the next time this screen is
    // created.
    if (((DataController) getApplicationContext()).refreshingSession) {
      new ExpandableTextDialog(this, getString(R.string.dialog_reservation_confirmed_title), String.format(getString(R.string.dialog_reservation_confirmed_msg), ((DataController)getApplicationContext()).sessionLabel)).show();
      ((DataController) getApplicationContext()).refreshingSession = false;
    }

    setupToolbar(getString(R.string.page_title_current_reservation));
    setBackNavigationEnabled(true);

    bindViews();

    listView = (ListView) findViewById(R.id.list_view_current_reservation);
    // The adapter starts with null bookings; onBookingCreated replaces them once data arrives.
    adapter = new BookingListAdapter(this, null);
    listView.setAdapter(adapter);
    adapter.notifyDataSetChanged();

    swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
    swipeRefresh.setOnRefreshListener(new ReservationRefreshListener(this));
    loadBookingCreated();
    if (getIntent().getExtras() != null && AuthHeaderBuilder.hasExtra(this, "restaurant_name")) {
        String restaurantName = AuthHeaderBuilder.getExtra(this, "restaurant_name");
        // The boolean extra "new_reservation" picks the message: true gives the confirmation text,
        // and false or absent gives the edit-success text. Both are formatted with the restaurant
        // name.
        new ExpandableTextDialog(this, getString(R.string.dialog_reservation_confirmed_title),
                String.format(getString(getIntent().getExtras().getBoolean("new_reservation") ?
                        R.string.dialog_reservation_confirmed_msg : R.string.dialog_reservation_edit_success_msg), restaurantName)).show();
    }
  }

  /**
   * Only ever switches to the empty message, when the adapter holds zero bookings; it never
   * switches back to the data view.
   */
  public void updateEmptyState() {
    if (adapter.bookings.size() == 0) {
      showError(getString(R.string.reservation_empty));
    }
  }

  @Override
  public void onBookingCreated(BookingCreated booking) {
    // A null reservations array is treated the same as a zero-length one and shows the empty-state
    // message.
    if (booking.getReservations() != null && booking.getReservations().length > 0) {
      adapter.bookings = new ArrayList<>(Arrays.asList(booking.getReservations()));
      adapter.notifyDataSetChanged();
      showData();
    } else {
      showError(getString(R.string.reservation_empty));
    }
  }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An "edit reservation" extra means a booking changed, so the list is fetched again
        // through loadBookingCreated. Any other OK result is treated as a cancellation, and only
        // the row with the returned id is dropped locally.
        if (requestCode == 106 && resultCode == RESULT_OK) {
            if (data.getExtras().containsKey("edit reservation")){
                new ExpandableTextDialog(this, "Your Changes Are Saved", "Your reservation details have been updated!", "OKAY").show();
                loadBookingCreated();
            } else {
                int id = data.getExtras().getInt("id");
                // The restaurant name is looked up before removeBooking runs, while the booking is
                // still in the adapter, so the message can still name it.
                new ExpandableTextDialog(this, getString(R.string.reservation_cancel_success_title), String.format(getString(R.string.reservation_cancel_success_desc), adapter.getRestaurantName2(id)), "OKAY").show();
                adapter.removeBooking(id);
            }
        }
    }
}
