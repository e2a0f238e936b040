/*
 * On tap, opens the current-reservations list for the owning ReservationFragment2; no restaurant
 * name is passed, so no new-reservation extras are attached.
 */
package app.screens;

import android.view.View;

class ReservationClickListener implements View.OnClickListener {

  private final ReservationFragment2 owner;

  ReservationClickListener(ReservationFragment2 owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View v) {
    ReservationFragment2.openCurrentReservations(owner, null, false);
  }
}
