/*
 * Lists the restaurants available for a reservation booking code. onCreate titles the screen from
 * the "type" extra, binds the search field and the list, and submits an
 * AvailableReservationRequest with a retry policy through the spice manager.
 * AvailableReservationCallback fills a new ReservationAdapter2 from the response, or shows an
 * error. Both a null and an empty response lead to one re-read under the callback's tag. When a
 * screen started with request code 300 returns OK, its result goes back to this activity's caller
 * and the activity finishes.
 */
package com.braravia.asiamalls.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ListView;

import app.api.request.AvailableReservationRequest;
import app.callbacks2.AvailableSearchWatcher;
import app.callbacks2.BaseBookingActivity;
import app.tracking.SdkUtil;
import app.ui.adapters.ReservationAdapter2;
import common.helper.AuthHeaderBuilder;
import c.s.a.a.e.k_2;

import com.braravia.asiamalls.model.BookingCreated;
import com.braravia.asiamalls.model.BookingReservation;
import com.braravia.asiamalls.model.ServerError;

import java.util.ArrayList;
import java.util.Arrays;

import sg.com.asiamalls.android.R;

@SuppressWarnings("unchecked")
public class AvailableReservationActivity extends BaseBookingActivity
{
    /**
     * Taken from the "type" extra and passed to the adapter. When the extra is absent it stays
     * null and no toolbar title is set.
     */
    public String queueType;

    public String bookingCode;

    public EditText searchEditText;

    /**
     * Stays null until the first non-empty response, because no placeholder adapter is created in
     * onCreate.
     */
    public ReservationAdapter2 restaurantAdapter;

    public ListView restaurantListView;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.select_restaurant_activity);

        setAnalyticsScreen(getString(R.string.page_reservation_available_restaurant));

        if(getIntent().getExtras() != null && AuthHeaderBuilder.hasExtra(this, "type")){

            queueType = AuthHeaderBuilder.getExtra(this, "type");

            // "get_store_for_direction" gets "Select Store". Otherwise "QUEUE" picks the new-queue
            // title, and any other value picks the restaurant-selection title.
            if(queueType.contentEquals("get_store_for_direction")){

                setupToolbar("Select Store");

            }else{

                setupToolbar(getString(queueType.equals("QUEUE") ? R.string.page_title_new_queue : R.string
                        .page_title_select_restaurant));
            }
        }

        bookingCode = AuthHeaderBuilder.getExtra(this, "code");

        bindViews();

        ArrayList<BookingReservation> bookings = new ArrayList<>();

        searchEditText = (EditText)findViewById(R.id.edit_txt_search_filter);
        restaurantListView = (ListView)findViewById(R.id.list_view_restaurant);
        searchEditText.addTextChangedListener(new AvailableSearchWatcher(this));
        searchEditText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.img_icon_search_gold, 0, 0, 0);

        setBackNavigationEnabled(true);

        k_2 bookingAvailableRequest = new AvailableReservationRequest(this, bookingCode);
        // The retry policy must be set before the request is submitted below.
        bookingAvailableRequest.i = SdkUtil.createRetryPolicy();

        // The request is issued with a null tag. The callback, however, stores and reads back
        // results under "BookingAvailableReservationRequest".
        getSpiceManager().a(bookingAvailableRequest, null , -1L,
                new AvailableReservationCallback("BookingAvailableReservationRequest", false));

    }

    @Override
    public void onBookingCreated(BookingCreated booking) {

        //Empty
    }

    private class AvailableReservationCallback implements c.s.a.a.e.b.c_2<BookingReservation[]>
    {
        public String requestTag;

        /**
         * true only on the callback created for the re-read, which limits the fallback to a single
         * attempt.
         */
        public boolean retried;

        public AvailableReservationCallback(String requestTag, boolean retried) {

            this.requestTag = requestTag;
            this.retried = retried;
        }

        @Override
        public void a(BookingReservation[] bookingAvailableReservation) {

            final BookingReservation[] reservations = (BookingReservation[])bookingAvailableReservation;

            // Unlike a null response, an empty array is also treated as no result. Only a
            // non-empty array is passed to the spice manager, placed in a new adapter and shown.
            if (reservations != null && reservations.length > 0) {

                getSpiceManager().a(requestTag, reservations);

                restaurantAdapter = new ReservationAdapter2(AvailableReservationActivity.this, R.layout.item_row,
                        new ArrayList<BookingReservation>(Arrays.asList(reservations)), queueType);
                restaurantListView.setAdapter(restaurantAdapter);
                restaurantAdapter.notifyDataSetChanged();

                showData();

            }
            else  {

                if(!retried){

                    // Fall back to the cached result
                    getSpiceManager().a(BookingReservation[].class, requestTag,
                            0L,
                            new AvailableReservationCallback(requestTag, true));

                }else{
                    showError(getString(R.string.title_no_records_found));
                }
            }
        }

        /**
         * A failure is turned into a ServerError by SdkUtil, and its message is shown without any
         * re-read.
         */
        @Override
        public void a(c.s.a.a.c.a.d_2 spiceException) {

            ServerError serverError = SdkUtil.buildServerError(
                    AvailableReservationActivity.this, spiceException);
            showError(serverError.getErrorMsg());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int responseCode, Intent data) {

        super.onActivityResult(requestCode, responseCode, data);

        // On OK, the data returned under code 300 is forwarded unchanged to this activity's
        // caller.
        if(requestCode == 300){

            if (responseCode == RESULT_OK) {

                setResult(RESULT_OK, data);

                finish();
            }
        }
    }

    public static ReservationAdapter2 getRestaurantAdapter(AvailableReservationActivity activity) {

        return activity.restaurantAdapter;
    }

    /**
     * Stores the adapter on the activity and returns it, so the caller can keep using the same
     * instance.
     */
    public static ReservationAdapter2 setRestaurantAdapter(AvailableReservationActivity activity, ReservationAdapter2
            restaurantAdapter) {

        activity.restaurantAdapter = restaurantAdapter;

        return activity.restaurantAdapter;
    }

    public static String getQueueType(AvailableReservationActivity activity) {

        return activity.queueType;
    }

    public static ListView getRestaurantListView(AvailableReservationActivity activity) {

        return activity.restaurantListView;
    }
}
