/*
 * Lists the user's current queue bookings with pull-to-refresh, and shows a confirmation dialog
 * when it is opened after a booking. onCreate sets an empty adapter and calls loadBookingCreated;
 * onBookingCreated then swaps in an adapter over the returned queues, or shows the empty message.
 */
package com.braravia.asiamalls.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ListView;

import app.callbacks2.QueueRefreshListener;
import app.callbacks2.BaseBookingActivity;
import app.ui.adapters.BookingAdapter;
import app.dialog2.ExpandableTextDialog;

import com.braravia.asiamalls.model.BookingCreated;

import java.util.ArrayList;
import java.util.Arrays;

import sg.com.asiamalls.android.R;

public class QueueListActivity extends BaseBookingActivity {
    public ListView listView;
    public BookingAdapter queueAdapter;

    /**
     * Shows the empty-queue error only when the adapter currently holds no bookings.
     */
    public void showEmptyMessage() {
        if (queueAdapter.bookings.size() == 0) {
            showError(getString(R.string.queue_empty));
        }
    }

    @Override
    public void onBookingCreated(BookingCreated bookingCreated) {
        if ((bookingCreated.getQueues() != null) && (bookingCreated.getQueues().length > 0)) {
            // A fresh adapter over a mutable copy of the queues replaces the old one.
            queueAdapter = new BookingAdapter(this, new ArrayList<>(
                    Arrays.asList(bookingCreated.getQueues())));
            listView.setAdapter(queueAdapter);
            queueAdapter.notifyDataSetChanged();
            showData();
        } else {
            // Null and empty queue arrays both show the same empty-queue message.
            showError(getString(R.string.queue_empty));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.reservation_list_activity);
        setAnalyticsScreen(getString(R.string.page_queue_list));
        setupToolbar(getString(R.string.page_title_current_queues));

        setBackNavigationEnabled(true);

        bindViews();

        listView = (ListView) findViewById(R.id.list_view_current_reservation);
        // Starts with no bookings until onBookingCreated supplies them.
        queueAdapter = new BookingAdapter(this, null);
        listView.setAdapter(queueAdapter);
        queueAdapter.notifyDataSetChanged();

        swipeRefresh = (SwipeRefreshLayout)  findViewById(R.id.swipe_refresh_layout);
        // Pulling down hands the refresh to QueueRefreshListener, created with this activity.
        swipeRefresh.setOnRefreshListener(new QueueRefreshListener(this));

        loadBookingCreated();

        // The dialog appears only when the caller passed "restaurant_name".
        if ((getIntent().getExtras() != null)
                && (getIntent().getExtras().containsKey("restaurant_name"))) {
            String restaurantName = getIntent().getExtras().getString("restaurant_name");

            // A true "new_reservation" picks the confirmed message, while false or absent picks
            // the edit-success one; the restaurant name fills the message's format argument.
            String contentMessage = String.format(getString(getIntent().getExtras()
                    .getBoolean("new_reservation")
                    ? R.string.dialog_reservation_confirmed_msg
                    : R.string.dialog_reservation_edit_success_msg), restaurantName);
            (new ExpandableTextDialog(this,
                    getString(R.string.dialog_reservation_confirmed_title),
                    contentMessage))
                    .show();
        }

    }
}
