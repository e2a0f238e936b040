/*
 * Confirms a reservation cancellation from a MembershipRequiredDialog. It closes the dialog,
 * records an analytics event and then asks the dialog's activity to cancel the reservation.
 */
package app.dialog2;

import android.view.View;

import app.callbacks2.BaseActivity;

import com.braravia.asiamalls.activity.ViewReservationActivity;

public class CancelReservationListener implements View.OnClickListener {

    private final MembershipRequiredDialog dialog;

    public CancelReservationListener(MembershipRequiredDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The analytics event is logged before cancelReservation runs. The activity must be both a
        // BaseActivity and a ViewReservationActivity, because it is cast to each.
        dialog.dismiss();
        ((BaseActivity) dialog.activity).logAnalyticsEvent(ViewReservationActivity.detailTitle, "Reservation Detail  Cancel Reservation", false);
        ((ViewReservationActivity) dialog.activity).cancelReservation();
    }

}
