/*
 * Handles a long press on a booking row. It records the booking's id in the adapter, then shows a
 * confirmation dialog built from the queue-cancel title, description and yes/no strings, tagged
 * "cancel queue". The context must be a QueueListActivity because the dialog constructor takes
 * one.
 */
package app.ui.adapters;

import android.view.View;

import com.braravia.asiamalls.activity.QueueListActivity;
import com.braravia.asiamalls.model.BookingItem;

import app.dialog2.MembershipRequiredDialog;

import sg.com.asiamalls.android.R;

import static app.ui.adapters.BookingAdapter.getContext;
import static app.ui.adapters.BookingAdapter.setSelectedPosition;

public class BookingLongClickListener implements View.OnLongClickListener {
    public final BookingItem booking;
    public final BookingAdapter adapter;

    public BookingLongClickListener(BookingAdapter adapter, BookingItem booking) {

        this.adapter = adapter;

        this.booking = booking;
    }

    @Override
    public boolean onLongClick(View v) {
        // The pressed booking's id is stored in the adapter before the dialog opens.
        setSelectedPosition(adapter, booking.getId());
        new MembershipRequiredDialog((QueueListActivity) getContext(adapter), getContext(adapter).getString(R.string.queue_cancel_title),
                getContext(adapter).getString(R.string.queue_cancel_desc),
                getContext(adapter).getString(R.string.queue_cancel_yes),
                getContext(adapter).getString(R.string.queue_cancel_no),
                "cancel queue"
        ).show();
        // Returning true consumes the long press, so the row's click listener does not also fire.
        return true;
    }
}
