/*
 * Saves the reservation being built when its view is tapped, handing all the work to the
 * activity's static saveReservation.
 */
package app.callbacks2;

import android.view.View;

import com.braravia.asiamalls.activity.NewReservationActivity;

public class NewReservationClickListener implements View.OnClickListener {

    public final NewReservationActivity activity;

    public NewReservationClickListener(NewReservationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        NewReservationActivity.saveReservation(activity);
    }
}
