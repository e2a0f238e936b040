/*
 * Handles the new-reservation button of a ReservationFragment2 using the mall list held by its
 * ReservationsFragment.
 */
package app.screens;

import android.view.View;

import app.callbacks2.BaseActivity;

class MakeReservationClickListener implements View.OnClickListener {

  private final ReservationFragment2 owner;

  MakeReservationClickListener(ReservationFragment2 owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View v) {
    // A null list and an empty list both count as no malls. In that case the malls are reloaded
    // instead of opening a booking, because startNewReservation reads the selected mall from this
    // list.
    boolean noMalls = ReservationFragment2.getReservationTypes(owner).mallList == null
            || ReservationFragment2.getReservationTypes(owner).mallList.size() == 0;
    if (noMalls) {
      ReservationFragment2.getReservationTypes(owner).reloadMalls();
    } else {
      ((BaseActivity) owner.context).logAnalyticsEvent("Reservations",
              "Reservations  Make New Reservations", false);
      ReservationFragment2.openNewReservation(owner);
    }
  }
}
