/*
 * Opens a booking's detail screen in edit mode when its row is tapped. The booking is sent as JSON
 * in an intent to ViewReservationActivity, which is started for a result with request code 106.
 */
package app.ui.adapters;

import android.content.Intent;
import android.view.View;

import com.braravia.asiamalls.activity.ReservationListActivity;
import com.braravia.asiamalls.activity.ViewReservationActivity;
import com.braravia.asiamalls.model.BookingItem;
import com.google.gson.Gson;

import sg.com.asiamalls.android.R;

/**
 * This is the event listener for each reservation click
 */
public class ReservationClickListener  implements View.OnClickListener {

    // adapter
    public final BookingListAdapter adapter;
    // the clicked booking item
    public final BookingItem item;

    /**
     * Constructor
     */
    public ReservationClickListener(BookingListAdapter adapter, BookingItem item){
        this.adapter = adapter;
        this.item = item;
    }

    /**
     * The adapter's context is cast to ReservationListActivity, so the adapter must be built with
     * that activity or the tap throws ClassCastException.
     */
    @Override
    public void onClick(View v) {
        // open a new activity to view reservation detail
        Intent intent = new Intent(BookingListAdapter.getContext(adapter), ViewReservationActivity.class);
        Gson gson = new Gson();

        // The receiver gets a JSON string under "reservation", not this BookingItem instance.
        intent.putExtra("reservation",gson.toJson(item));
        intent.putExtra("edit_mode", true);
        intent.putExtra("new_reservation", false);

        ((ReservationListActivity) BookingListAdapter.getContext(adapter)).startActivityForResult(intent, 106);
        ((ReservationListActivity) BookingListAdapter.getContext(adapter)).overridePendingTransition(R.anim.enter, R.anim.exit);
    }
}
