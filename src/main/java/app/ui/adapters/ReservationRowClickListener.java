/*
 * Handles a tap on a ReservationAdapter row. In get_store_for_direction mode it sends the
 * reservation as Gson JSON under Store to the SelectRestaurantActivity as an OK result and goes
 * back. Any other mode calls the adapter's openReservation.
 */
package app.ui.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.braravia.asiamalls.activity.SelectRestaurantActivity;
import com.braravia.asiamalls.model.BookingReservation;
import com.google.gson.Gson;

public class ReservationRowClickListener implements View.OnClickListener {

	public final ReservationAdapter adapter;
	public final BookingReservation reservation;

	public ReservationRowClickListener(ReservationAdapter adapter, BookingReservation reservation) {
		super();
		this.adapter = adapter;
		this.reservation = reservation;
		
	}

	@Override
	public void onClick(View view) {
		// contentEquals is called on getMode, so the mode must be non-null here; in this mode the
		// adapter's context must be a SelectRestaurantActivity for the casts.
		if (adapter.getMode().contentEquals("get_store_for_direction")){
			Intent intent = new Intent();
			intent.putExtra("Store", new Gson().toJson(reservation));
			((SelectRestaurantActivity) adapter.getContext()).setResult(Activity.RESULT_OK, intent);
			((SelectRestaurantActivity) adapter.getContext()).onBackPressed();
		}else{
			adapter.openReservation(reservation);
		}
	}

	
}
