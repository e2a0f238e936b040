/*
 * Feeds a list of BookingItem rows to a list view through BaseAdapter. Row views are recycled
 * through a holder kept in each view's tag. Each row gets a tap listener that opens the booking's
 * link and a long-press listener that asks to cancel it. BookingCancelCallback drives
 * removeBooking when a cancel request succeeds; removeBooking edits the shared list, refreshes the
 * adapter and asks the QueueListActivity to show its empty message. The context field is cast to
 * QueueListActivity in removeBooking and to BaseActivity in the callback, so it must be an
 * instance of both.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.braravia.asiamalls.DataController;
import com.braravia.asiamalls.activity.QueueListActivity;
import com.braravia.asiamalls.model.BookingItem;

import app.callbacks2.BaseActivity;

import app.util.AppUtils;


import java.util.List;

import sg.com.asiamalls.android.R;

public class BookingAdapter extends BaseAdapter {

    public List<BookingItem> bookings;
    public Context context;
    /**
     * Set through setSelectedPosition; the long-press listener stores the pressed booking's id
     * here.
     */
    public int selectedPosition;

    public BookingAdapter(Context context, List<BookingItem> bookings) {
        this.context = context;
        this.bookings = bookings;
    }

    static class BookingViewHolder {
        public View dotSeparator;
        public View lineSeparator;
        public ImageView image;
        public TextView name;
        public TextView time;
        public TextView date;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so the adapter can be attached before data arrives.
        return bookings != null ? bookings.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return bookings.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // The entry is fetched before the recycle check; a null entry returns the view without
        // binding any field or listener.
        final BookingItem booking = bookings.get(i);
        BookingViewHolder holder = null;
        // Only a brand-new row view is inflated and has its child views looked up; a recycled view
        // brings its holder back through the tag.
        if (view == null) {
            holder = new BookingViewHolder();
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.reservation_item_row, viewGroup, false);
            holder.name = (TextView) view.findViewById(R.id.txt_reservation_name);
            holder.date = (TextView) view.findViewById(R.id.txt_reservation_date);
            holder.time = (TextView) view.findViewById(R.id.txt_reservation_time);
            holder.dotSeparator = view.findViewById(R.id.dot_separator_view);
            holder.image = (ImageView) view.findViewById(R.id.img_reservation);
            holder.lineSeparator = view.findViewById(R.id.line_seperate_view);
            view.setTag(holder);
        } else {
            holder = (BookingViewHolder) view.getTag();
        }
        if (booking != null) {
            holder.name.setText(booking.getRestaurantName());
            // The pax total is adults plus children. For example, 2 adults and 1 child put 3 into
            // the title_queue_total_pax format string.
            int numberOfPax = booking.getNumberAdults() + booking.getNumberChildren();
            holder.date.setText(String.format(context.getString(R.string.title_queue_total_pax), String.valueOf(numberOfPax)));
            // The dot separator and time field are hidden for every bound row, so only the name
            // and pax count show.
            holder.dotSeparator.setVisibility(View.GONE);
            holder.time.setVisibility(View.GONE);
            // Only the last row loses its divider: with 3 bookings, row 2 hides it and rows 0 and
            // 1 show it. The VISIBLE branch matters because a recycled view may have been the last
            // row before.
            if (i == bookings.size() - 1) {
                holder.lineSeparator.setVisibility(View.GONE);
            } else {
                holder.lineSeparator.setVisibility(View.VISIBLE);
            }
            // A blank image URL skips the URL request and builds the request from the small
            // placeholder resource instead, then binds it to the same image view.
            if (!AppUtils.isBlank(booking.getRestaurantImageURL())) {
                c.w.a.J request = c.w.a.D.a(context).a(booking.getRestaurantImageURL());
                request.a(R.mipmap.img_placeholder_small);
                request.e = true;
                request.a();
                request.a(holder.image, null);
            } else {
                c.w.a.J request = c.w.a.D.a(context).a(R.mipmap.img_placeholder_small);
                request.e = true;
                request.a();
                request.a(holder.image, null);
            }
            // The listeners are replaced on every bind, so a recycled view always acts on the
            // booking it now shows.
            view.setOnClickListener(new BookingClickListener(this, booking));
            view.setOnLongClickListener(new BookingLongClickListener(this, booking));
        }
        return view;
    }

    public static Context getContext(BookingAdapter adapter) {
        return adapter.context;
    }

    /**
     * Returns the value it stored.
     */
    public static int setSelectedPosition(BookingAdapter adapter, int selectedPosition) {
        adapter.selectedPosition = selectedPosition;
        return selectedPosition;
    }

    /**
     * Removes only the first booking whose id matches, then notifies the view. The activity's
     * empty-message call runs whether or not a match was found.
     */
    public static void removeBooking(BookingAdapter adapter, int id) {
        for (int i = 0; i < adapter.bookings.size(); i++) {
            BookingItem booking = adapter.bookings.get(i);
            if (booking.getId() == id) {
                adapter.bookings.remove(i);
                adapter.notifyDataSetChanged();
                break;
            }
        }
            ((QueueListActivity) adapter.context).showEmptyMessage();
    }

    /**
     * Result callback for the cancel request of one booking id. On success it removes that
     * booking, dismisses the progress dialog and calls the session check. On failure it only
     * dismisses the dialog.
     */
    public class BookingCancelCallback implements c.s.a.a.e.b.c_2 {
        public int bookingId;

        public BookingCancelCallback(int id) {
            this.bookingId = id;
        }

        @Override
        public void a(Object response) {
            String message = (String) response;
            removeBooking(BookingAdapter.this, bookingId);
            ((BaseActivity) getContext(BookingAdapter.this)).dismissProgressDialog();
            // The application context is cast to DataController, so the app's Application object
            // must be of that type.
            DataController dc = (DataController) getContext(BookingAdapter.this).getApplicationContext();
            dc.checkSessionAndLogout(getContext(BookingAdapter.this), null, false);
        }

        @Override
        public void a(c.s.a.a.c.a.d_2 exception) {
            ((BaseActivity) getContext(BookingAdapter.this)).dismissProgressDialog();
        }

    }

}
