/*
 * Binds the reservations list: each row shows a booking's restaurant name, its date and time split
 * from one comma-separated string, and a restaurant image. A tap goes to ReservationClickListener;
 * a long press opens a cancel dialog and records the booking in selectedId.
 * CancelReservationCallback handles the cancel call's result. On success it confirms with the
 * restaurant's name, removes the booking and checks the session; on failure it shows the server
 * error as a toast. The context must be a ReservationListActivity, since removal and both callback
 * paths cast it to one.
 */
package app.ui.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.braravia.asiamalls.DataController;
import com.braravia.asiamalls.activity.ReservationListActivity;
import com.braravia.asiamalls.model.BookingItem;
import com.braravia.asiamalls.model.ServerError;

import app.dialog2.ExpandableTextDialog;
import app.tracking.SdkUtil;
import app.util.AppUtils;


import java.util.List;
import java.util.regex.Pattern;

import sg.com.asiamalls.android.R;

public class BookingListAdapter extends BaseAdapter {
    /**
     * Holds the id of the booking last long-pressed, set through setSelectedId.
     */
    public int selectedId;
    public Context context;
    public List<BookingItem> bookings;

    public BookingListAdapter(final Context context, final List<BookingItem> bookings) {
        this.context = context;
        this.bookings = bookings;
    }

    public static Context getContext(final BookingListAdapter adapter) {
        return adapter.context;
    }

    /**
     * Removes only the first booking with a matching id, and refreshes only when one was found.
     * The empty-state update on the activity runs either way.
     */
    public void removeBooking(final int bookingId) {
        for (int i = 0; i < this.bookings.size(); i++) {
            if (this.bookings.get(i).getId() == bookingId) {
                this.bookings.remove(i);
                notifyDataSetChanged();
                break;
            }
        }

        ((ReservationListActivity) this.context).updateEmptyState();
    }

    @Override
    public int getCount() {
        return this.bookings != null ? this.bookings.size() : 0;
    }

    @Override
    public Object getItem(final int position) {
        return this.bookings.get(position);
    }

    @Override
    public long getItemId(final int position) {
        return 0;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        BookingViewHolder holder = null;
        View rowView;

        final BookingItem booking = this.bookings.get(position);

        // A new row caches its views in a holder stored as its tag; a recycled row reuses that
        // holder.
        if (convertView == null) {
            holder = new BookingViewHolder();
            final LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.reservation_item_row, parent, false);
            holder.nameView = (TextView) rowView.findViewById(R.id.txt_reservation_name);
            holder.dateView = (TextView) rowView.findViewById(R.id.txt_reservation_date);
            holder.timeView = (TextView) rowView.findViewById(R.id.txt_reservation_time);

            holder.imageView = (ImageView) rowView.findViewById(R.id.img_reservation);
            rowView.setTag(holder);
        }
        else {
            holder = (BookingViewHolder) convertView.getTag();
            rowView = convertView;
        }

        if (booking != null) {
            // The booking date must contain a comma; with none, datearray[1] throws. For "x, y",
            // the date view gets "x" and the time view " y", with its leading space kept.
            final String[] datearray = booking.getBookingDate().split(Pattern.quote(","));
            holder.nameView.setText(booking.getRestaurantName());
            holder.dateView.setText(datearray[0]);
            holder.timeView.setText(datearray[1]);

            // Both branches use the same request sequence; a blank URL uses the placeholder
            // resource as the source.
            if (!AppUtils.isBlank(booking.getRestaurantImageURL())) {
                final c.w.a.J request = c.w.a.D.a(this.context).a(booking.getRestaurantImageURL());
                request.a(R.mipmap.img_placeholder_small);
                request.e = true;
                request.a();
                request.a(holder.imageView, null);
            }
            else {
                final c.w.a.J request = c.w.a.D.a(this.context).a(R.mipmap.img_placeholder_small);
                request.e = true;
                request.a();
                request.a(holder.imageView, null);
            }

            rowView.setOnClickListener(new ReservationClickListener(this, booking));
            // A long press on the row records this booking and asks about cancelling it.
            rowView.setOnLongClickListener(new ReservationLongClickListener(this, booking));
        }

        return rowView;
    }

    /**
     * Returns the id it has just assigned.
     */
    public static int setSelectedId(final BookingListAdapter adapter, final int selectedId) {
        return adapter.selectedId = selectedId;
    }

    /**
     * Returns the restaurant name of the first booking with this id, or an empty string when none
     * matches.
     */
    public String getRestaurantName2(final int bookingId) {
        String name = "";

        for (int i = 0; i < bookings.size(); i++) {
            if (this.bookings.get(i).getId() == bookingId) {
                name = this.bookings.get(i).getRestaurantName();
                break;
            }
        }

        return name;
    }

    static class BookingViewHolder {
        public TextView nameView;
        public TextView dateView;
        public TextView timeView;
        public ImageView imageView;
    }

    /**
     * Holds the id of the booking being cancelled and reports the result through the list's
     * ReservationListActivity.
     */
    public class CancelReservationCallback implements c.s.a.a.e.b.c_2 {
        public int bookingId;

        public CancelReservationCallback(final int bookingId) {
            this.bookingId = bookingId;
        }

        /**
         * On success the progress dialog closes first, then a confirmation names the restaurant,
         * and only after that is the booking removed and the session checked.
         */
        @Override
        public void a(final Object successMsg) {
            final String result = (String) successMsg;
            ((ReservationListActivity) BookingListAdapter.getContext(BookingListAdapter.this)).dismissProgressDialog();
            final ExpandableTextDialog textDialog = new ExpandableTextDialog((ReservationListActivity) BookingListAdapter.getContext(BookingListAdapter.this),
                    BookingListAdapter.getContext(BookingListAdapter.this).getString(R.string.reservation_cancel_success_title),
                    String.format(BookingListAdapter.getContext(BookingListAdapter.this).getString(R.string.reservation_cancel_success_desc), getRestaurantName2(this.bookingId)), "OKAY");
            textDialog.show();

            // The name was looked up above, before this removal; after it, getRestaurantName2
            // would find no match and return an empty string.
            removeBooking(this.bookingId);
            final DataController controller = (DataController) BookingListAdapter.getContext(BookingListAdapter.this).getApplicationContext();
            controller.checkSessionAndLogout(BookingListAdapter.getContext(BookingListAdapter.this), null, false);
        }

        /**
         * On failure the exception becomes a ServerError whose message is shown as a short toast,
         * and the progress dialog is closed; the list is left unchanged.
         */
        @Override
        public void a(final c.s.a.a.c.a.d_2 exception) {
            final ServerError error = SdkUtil.buildServerError(BookingListAdapter.getContext(BookingListAdapter.this), exception);
            Toast.makeText(BookingListAdapter.getContext(BookingListAdapter.this), error.getErrorMsg(), Toast.LENGTH_SHORT).show();
            ((ReservationListActivity) BookingListAdapter.getContext(BookingListAdapter.this)).dismissProgressDialog();
            Log.d("###", "Failed");
        }
    }
}
