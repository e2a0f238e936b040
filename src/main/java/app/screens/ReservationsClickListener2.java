/*
 * On a tap, logs a current-reservations analytics event through the fragment's context and opens
 * the current reservations with null and false as arguments.
 */
package app.screens;

import android.view.View;

import app.callbacks2.BaseActivity;

public class ReservationsClickListener2 implements View.OnClickListener {
    public final ReservationFragment2 owner;

    public ReservationsClickListener2(ReservationFragment2 reservationFragment2) {
        this.owner = reservationFragment2;
    }


    @Override
    public void onClick(View view) {
        ((BaseActivity) owner.context).logAnalyticsEvent("Reservations", "Reservations  Tap Current Reservations", false);
        ReservationFragment2.openCurrentReservations(owner, null, false);
    }

}
