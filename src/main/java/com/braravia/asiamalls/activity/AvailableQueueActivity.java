/*
 * Lists the restaurants available for a booking code. onCreate titles the screen from the "type"
 * extra, binds the search field and the list, and submits an EQueueBookingRequest with a retry
 * policy through the spice manager. QueueReservationCallback builds a new ReservationAdapter from
 * the response, or shows an error. A null response triggers one re-read under the same tag before
 * giving up. When a screen started with request code 300 returns OK, its result is passed on to
 * this activity's caller and the activity finishes.
 */
package com.braravia.asiamalls.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ListView;

import app.api.request.EQueueBookingRequest;
import app.callbacks2.AvailableQueueSearchWatcher;
import app.callbacks2.BaseBookingActivity;
import app.tracking.SdkUtil;
import app.ui.adapters.ReservationAdapter;
import common.helper.AuthHeaderBuilder;
import c.s.a.a.e.k_2;

import com.braravia.asiamalls.model.BookingCreated;
import com.braravia.asiamalls.model.BookingReservation;
import com.braravia.asiamalls.model.ServerError;

import java.util.ArrayList;
import java.util.Arrays;

import sg.com.asiamalls.android.R;

@SuppressWarnings("unchecked")
public class AvailableQueueActivity extends BaseBookingActivity
{
    /**
     * Taken from the "type" extra and passed to every adapter. When the extra is absent it stays
     * null and setupToolbar is not called.
     */
    public String queueType;

    public String bookingCode;

    public EditText searchEditText;

    public ReservationAdapter restaurantAdapter;

    public ListView restaurantListView;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.select_restaurant_activity);

        setAnalyticsScreen(getString(R.string.page_queue_available_restaurant));

        if(getIntent().getExtras() != null && AuthHeaderBuilder.hasExtra(this, "type")){

            queueType = AuthHeaderBuilder.getExtra(this, "type");

            // "get_store_for_direction" gets the fixed title "Select Store". Otherwise "QUEUE"
            // selects the new-queue title, and any other value selects the restaurant-selection
            // title.
            if(queueType.contentEquals("get_store_for_direction")){

                setupToolbar("Select Store");

            }else{

                setupToolbar(getString(queueType.equals("QUEUE") ? R.string.page_title_new_queue : R.string
                        .page_title_select_restaurant));
            }
        }

        // Read whether or not "type" was present, and used as the request's booking code.
        bookingCode = AuthHeaderBuilder.getExtra(this, "code");

        bindViews();

        ArrayList<BookingReservation> bookings = new ArrayList<>();

        searchEditText = (EditText)findViewById(R.id.edit_txt_search_filter);
        restaurantListView = (ListView)findViewById(R.id.list_view_restaurant);
        searchEditText.addTextChangedListener(new AvailableQueueSearchWatcher(this));
        searchEditText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.img_icon_search_gold, 0, 0, 0);

        // Gives restaurantAdapter a non-null, empty value before the response arrives. It is not
        // attached to the list view, which gets an adapter only in the callback.
        restaurantAdapter = new ReservationAdapter(AvailableQueueActivity.this, R.layout.item_row,
                bookings, queueType);

        setBackNavigationEnabled(true);

        k_2 bookingAvailableRequest = new EQueueBookingRequest(this, bookingCode);
        // The retry policy has to be set before the request is handed to the spice manager below.
        bookingAvailableRequest.i = SdkUtil.createRetryPolicy();

        getSpiceManager().a(bookingAvailableRequest, "BookingAvailableEQueueRequest" , -1L,
                new QueueReservationCallback("BookingAvailableEQueueRequest", false));
    }

    @Override
    public void onBookingCreated(BookingCreated booking) {

        //Empty
    }

    /**
     * retried marks the second attempt, which re-reads by tag, so a null response leads to at most
     * one re-read before the error is shown.
     */
    private class QueueReservationCallback implements c.s.a.a.e.b.c_2<BookingReservation[]>
    {
        public String requestTag;

        public boolean retried;

        public QueueReservationCallback(String requestTag, boolean retried) {

            this.requestTag = requestTag;
            this.retried = retried;
        }

        @Override
        public void a(BookingReservation[] bookingAvailableReservation) {

            final BookingReservation[] reservations = (BookingReservation[])bookingAvailableReservation;

            // Any non-null array, even an empty one, is passed to the spice manager under
            // requestTag and reaches showData. An empty array shows the no-records error first and
            // leaves the list's adapter unchanged.
            if (reservations != null) {

                getSpiceManager().a(requestTag, reservations);

                if (reservations.length > 0) {

                    restaurantAdapter = new ReservationAdapter(
                            AvailableQueueActivity.this,
                            R.layout.item_row,
                            new ArrayList<BookingReservation>(Arrays.asList(reservations)),
                            queueType);
                    restaurantListView.setAdapter(restaurantAdapter);
                    restaurantAdapter.notifyDataSetChanged();
                } else {
                    showError(getString(R.string.title_no_records_found));
                }

                showData();

            }
            else  {

                if(!retried){

                    // Fall back to the cached result
                    getSpiceManager().a(BookingReservation[].class, requestTag,
                            0L,
                            new QueueReservationCallback(requestTag, true));

                }else{
                    showError(getString(R.string.title_no_records_found));
                }
            }
        }

        /**
         * A request failure is turned into a ServerError by SdkUtil, and its message is shown in
         * place of the list.
         */
        @Override
        public void a(c.s.a.a.c.a.d_2 spiceException) {

            ServerError serverError = SdkUtil.buildServerError(
                    AvailableQueueActivity.this, spiceException);
            showError(serverError.getErrorMsg());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int responseCode, Intent data) {

        super.onActivityResult(requestCode, responseCode, data);

        // On OK, the result from the screen started under code 300 is forwarded unchanged to this
        // activity's caller.
        if(requestCode == 300){

            if (responseCode == RESULT_OK) {

                setResult(RESULT_OK, data);

                finish();
            }
        }
    }

    public static ReservationAdapter getRestaurantAdapter(AvailableQueueActivity availableQueueActivity) {

        return availableQueueActivity.restaurantAdapter;
    }

    /**
     * Returns the adapter it stored, so the caller can keep using it.
     */
    public static ReservationAdapter setRestaurantAdapter(AvailableQueueActivity availableQueueActivity,
                                                          ReservationAdapter restaurantAdapter){

        availableQueueActivity.restaurantAdapter = restaurantAdapter;
        return restaurantAdapter;
    }

    public static String getQueueType(AvailableQueueActivity availableQueueActivity) {

        return availableQueueActivity.queueType;
    }

    public static ListView getRestaurantListView(AvailableQueueActivity availableQueueActivity) {

        return availableQueueActivity.restaurantListView;
    }
}
