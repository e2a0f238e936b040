/*
 * On tap, passes the activity's current reservation to proceedWithReservation. The reservation is
 * read at click time, not when the listener is created.
 */
package app.callbacks2;

import android.view.View;

import com.braravia.asiamalls.activity.NewReservationActivity;

public class NewReservationSubmitListener implements View.OnClickListener {

    public final NewReservationActivity activity;

    public NewReservationSubmitListener(NewReservationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        NewReservationActivity.proceedWithReservation(activity, NewReservationActivity.getReservation(activity));
    }
}
