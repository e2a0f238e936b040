/*
 * Shows a confirmation dialog when the cancel control on the reservation detail screen is clicked;
 * each click builds a new MembershipRequiredDialog.
 */
package app.callbacks2;

import android.view.View;

import com.braravia.asiamalls.activity.ViewReservationActivity;

import app.dialog2.MembershipRequiredDialog;
import sg.com.asiamalls.android.R;

public class CancelReservationClickListener implements View.OnClickListener {
    public final ViewReservationActivity activity;

    public CancelReservationClickListener(ViewReservationActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The title, the description and both button labels come from the reservation_cancel
        // string resources, so wording changes belong in the resources rather than here.
        new MembershipRequiredDialog(
            activity, activity.getString(R.string.reservation_cancel_title),
            activity.getString(R.string.reservation_cancel_desc),
            activity.getString(R.string.reservation_cancel_yes),
            activity.getString(R.string.reservation_cancel_no), "cancel reservation")
            .show();
    }
}
