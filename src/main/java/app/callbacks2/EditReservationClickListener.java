/*
 * Logs an edit event, then opens the reservation editor for the reservation currently shown.
 */
package app.callbacks2;

import android.view.View;

import com.braravia.asiamalls.activity.ViewReservationActivity;

public class EditReservationClickListener implements View.OnClickListener {
    public final ViewReservationActivity activity;

    public EditReservationClickListener(ViewReservationActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.logAnalyticsEvent(ViewReservationActivity.detailTitle, "Reservation Detail - Edit Reservation", false);
        // The reservation comes from the static getReservation accessor, and startEditor receives
        // the false flag unchanged.
        activity.startEditor(ViewReservationActivity.getReservation(activity), false);
    }
}
