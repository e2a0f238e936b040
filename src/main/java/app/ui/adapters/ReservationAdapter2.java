/*
 * Shows a searchable list of BookingReservation rows, each with a name, HTML-rendered hours and a
 * logo. It keeps two lists. reservations is the full list given to the constructor, and
 * displayedReservations is the current subset that getCount, getItem and getView read.
 * ReservationFilter matches names against the typed text and swaps in the displayed list in
 * publishResults. Each row gets a StoreRowClickListener. openReservation picks the queue or
 * reservation form from reservationType and starts it from the hosting
 * AvailableReservationActivity.
 */
package app.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import com.braravia.asiamalls.activity.AvailableReservationActivity;
import com.braravia.asiamalls.activity.NewReservationActivity;
import com.braravia.asiamalls.activity.QueueFormActivity;
import com.braravia.asiamalls.model.BookingReservation;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.util.AppUtils;
import c.w.a.J;
import sg.com.asiamalls.android.R;

public class ReservationAdapter2 extends ArrayAdapter {
    public Context context;

    public Filter filter;
    public List<BookingReservation> displayedReservations;
    public final List<BookingReservation> reservations;
    public String reservationType;

    public ReservationAdapter2(Context context, int resource, List<BookingReservation> reservations, String reservationType) {
        // The superclass is also given reservations, but getCount and getItem are overridden to
        // read displayedReservations instead.
        super(context, resource, reservations);
        this.context = context;

        this.filter = new ReservationFilter();
        // The displayed list starts as a copy, so filtering can replace it without touching
        // reservations.
        this.displayedReservations = new ArrayList<>(reservations);
        this.reservations = reservations;

        this.reservationType = reservationType;
    }

    public static String getReservationType(ReservationAdapter2 adapter) {
        return adapter.reservationType;
    }

    public static Context getAdapterContext(ReservationAdapter2 adapter) {
        return adapter.context;
    }

    public static List getReservations(ReservationAdapter2 adapter) {
        return adapter.reservations;
    }

    public static List getDisplayedReservations(ReservationAdapter2 adapter) {
        return adapter.displayedReservations;
    }

    public static List setDisplayedReservations(ReservationAdapter2 adapter, List displayedReservations) {
        adapter.displayedReservations = displayedReservations;
        return displayedReservations;
    }

    @Override
    public int getCount() {
        return this.displayedReservations.size();
    }

    @Override
    public Filter getFilter() {
        // Recreates the filter only if the field was cleared, so repeated calls return the same
        // instance.
        if (this.filter == null) {
            this.filter = new ReservationFilter();
        }

        return this.filter;
    }

    @Override
    public Object getItem(int i) {
        return this.displayedReservations.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids are positions, so they shift whenever filtering changes the displayed list.
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        final BookingReservation reservation = this.displayedReservations.get(position);
        final ReservationViewHolder holder;
        View rowView;

        // A new row is inflated only when no view is offered for reuse; otherwise the holder is
        // read back from the tag.
        if (view == null) {
            holder = new ReservationViewHolder();

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.item_row, viewGroup, false);
            holder.titleView = (TextView) rowView.findViewById(R.id.txt_article_row_title);
            holder.descView = (TextView) rowView.findViewById(R.id.txt_article_row_desc);
            holder.imageView = (ImageView) rowView.findViewById(R.id.img_article);
            rowView.setTag(holder);
        } else {
            holder = (ReservationViewHolder) view.getTag();
            rowView = view;
        }

        if (reservation != null) {
            holder.titleView.setText(reservation.getName());
            // Html.fromHtml renders markup in the hours text instead of showing the tags
            // literally.
            holder.descView.setText(Html.fromHtml(reservation.getHours()));

            String logoUrl = reservation.getLogoURL();
            // Both branches end with the same calls on J; a blank logo URL starts from the
            // R.mipmap.img_placeholder_small resource instead of the URL.
            if (!AppUtils.isBlank(logoUrl)) {
                J imageRequest = c.w.a.D.a(this.context).a(logoUrl);
                imageRequest.a(R.mipmap.img_placeholder_small);
                imageRequest.e = true;
                imageRequest.a();
                imageRequest.a(holder.imageView, null);
            } else {
                J imageRequest = c.w.a.D.a(this.context).a(R.mipmap.img_placeholder_small);
                imageRequest.e = true;
                imageRequest.a();
                imageRequest.a(holder.imageView, null);
            }

            rowView.setOnClickListener(new StoreRowClickListener(this, reservation));
        }

        return rowView;
    }

    public static void openReservation(ReservationAdapter2 adapter, BookingReservation booking) {
        Intent intent;
        // Only a reservationType exactly equal to "QUEUE" opens QueueFormActivity; null or any
        // other value, including other letter cases, opens NewReservationActivity.
        if (adapter.reservationType != null && adapter.reservationType.equals("QUEUE")) {
            intent = new Intent(adapter.context, QueueFormActivity.class);
        } else {
            intent = new Intent(adapter.context, NewReservationActivity.class);
        }
        // The reservation is serialized to JSON with Gson under the "restaurant" key, with
        // new_reservation set to true. The context must be an AvailableReservationActivity for the
        // casts below, which start the form with request code 300.
        intent.putExtra("restaurant", new Gson().toJson(booking));
        intent.putExtra("new_reservation", true);

        ((AvailableReservationActivity) adapter.context).startActivityForResult(intent, 300);
        ((AvailableReservationActivity) adapter.context).overridePendingTransition(R.anim.enter, R.anim.exit);
    }

    static class ReservationViewHolder {
        public TextView titleView;
        public TextView descView;
        public ImageView imageView;
    }

    /**
     * Per android.widget.Filter, performFiltering runs on a worker thread and publishResults runs
     * on the main thread, so only publishResults changes displayedReservations.
     */
    public class ReservationFilter extends Filter {
        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            FilterResults filteredResults = new FilterResults();

            // With a null constraint no list is built, so results.values stays null and count
            // stays 0.
            if (constraint != null) {
                List<BookingReservation> filteredReservations;
                List<BookingReservation> fullReservations = ReservationAdapter2.this.reservations;
                List<BookingReservation> currentReservations = new ArrayList<>();
                // A new list is filled here, so the displayed list is only replaced in
                // publishResults.

                if (constraint.equals("")) {
                    // An empty constraint copies every reservation into the new list.
                    for (BookingReservation reservation : fullReservations) {
                        currentReservations.add(reservation);
                    }
                } else {
                    for (BookingReservation reservation : fullReservations) {
                        // The match is a case-insensitive substring test in the default locale.
                        // For example, "bur" matches a name "Burger Bar".
                        if (reservation.getName().toLowerCase(Locale.getDefault()).contains(constraint.toString().toLowerCase(Locale.getDefault()))) {
                            currentReservations.add(reservation);
                        }
                    }
                }
                filteredReservations = currentReservations;

                filteredResults.values = filteredReservations;
                filteredResults.count = filteredReservations.size();
            }

            return filteredResults;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {
            // The cast holds because performFiltering always returns an ArrayList.
            ReservationAdapter2.this.displayedReservations = (ArrayList<BookingReservation>) results.values;
            // Redraws the list from the new displayed list.
            ReservationAdapter2.this.notifyDataSetChanged();
        }
    }

}
