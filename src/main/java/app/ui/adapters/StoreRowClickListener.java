/*
 * Handles a tap on a ReservationAdapter2 row, reaching the adapter's type and open action through
 * its static helpers. In get_store_for_direction mode it sends the tapped reservation as Gson JSON
 * under Store to the SelectRestaurantActivity as an OK result and goes back. Any other type opens
 * the reservation.
 */
package app.ui.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.braravia.asiamalls.activity.SelectRestaurantActivity;
import com.braravia.asiamalls.model.BookingReservation;
import com.google.gson.Gson;

public class StoreRowClickListener implements View.OnClickListener {

	public final ReservationAdapter2 adapter;
	public final BookingReservation reservation;

	public StoreRowClickListener(ReservationAdapter2 adapter, BookingReservation reservation) {
		super();
		this.adapter = adapter;
		this.reservation = reservation;
		
	}

	@Override
	public void onClick(View view) {
		// The type must be non-null for contentEquals, and the adapter's context must be a
		// SelectRestaurantActivity for the casts below.
		if (ReservationAdapter2.getReservationType(adapter).contentEquals("get_store_for_direction")){
			Intent intent = new Intent();
			intent.putExtra("Store", new Gson().toJson(reservation));
			((SelectRestaurantActivity) adapter.getContext()).setResult(Activity.RESULT_OK, intent);
			((SelectRestaurantActivity) adapter.getContext()).onBackPressed();
		}else{
			ReservationAdapter2.openReservation(adapter, reservation);
		}
	}

	
}
