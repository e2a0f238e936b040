/*
 * Handles a long press on a reservation row. It shows a MembershipRequiredDialog with the cancel
 * title, description and yes and no labels, tagged "cancel reservation from list", and records the
 * booking's id as the adapter's selectedId.
 */
package app.ui.adapters;

import android.view.View;

import com.braravia.asiamalls.activity.ReservationListActivity;
import com.braravia.asiamalls.model.BookingItem;

import app.dialog2.MembershipRequiredDialog;

import sg.com.asiamalls.android.R;

public class ReservationLongClickListener implements View.OnLongClickListener {
    public final BookingListAdapter adapter;
    public final BookingItem booking;

    public ReservationLongClickListener(final BookingListAdapter adapter, final BookingItem booking) {
        this.adapter = adapter;
        this.booking = booking;
    }

    @Override
    public boolean onLongClick(final View view) {
        final MembershipRequiredDialog reservationDialog = new MembershipRequiredDialog((ReservationListActivity) BookingListAdapter.getContext(this.adapter),
                BookingListAdapter.getContext(this.adapter).getString(R.string.reservation_cancel_title),
                BookingListAdapter.getContext(this.adapter).getString(R.string.reservation_cancel_desc),
                BookingListAdapter.getContext(this.adapter).getString(R.string.reservation_cancel_yes),
                BookingListAdapter.getContext(this.adapter).getString(R.string.reservation_cancel_no), "cancel reservation from list");
        reservationDialog.show();

        // The id is stored in the same handler that shows the dialog, so it is set before any
        // dialog button can be pressed.
        BookingListAdapter.setSelectedId(this.adapter, this.booking.getId());

        // Returning true consumes the long press, so the row's click listener does not also run.
        return true;
    }
}
