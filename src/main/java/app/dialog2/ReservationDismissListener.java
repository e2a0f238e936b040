/*
 * Closes the MembershipRequiredDialog shown before cancelling a reservation, and does nothing
 * else.
 */
package app.dialog2;

import android.view.View;

public class ReservationDismissListener implements View.OnClickListener {

    private final MembershipRequiredDialog dialog;

    public ReservationDismissListener(MembershipRequiredDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

}
