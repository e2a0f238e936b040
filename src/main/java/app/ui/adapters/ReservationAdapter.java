/*
 * Lists BookingReservation entries with their name, their hours rendered from HTML and a logo, and
 * narrows them by name through its own Filter. The full list stays in items, while getCount,
 * getItem and getView read filteredItems. filteredItems starts as a copy of items and is replaced
 * by publishResults. A row tap goes to a ReservationRowClickListener, which either hands the entry
 * back to the caller or calls openReservation; mode decides between the queue form and the new
 * reservation screen.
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

import app.util.AppUtils;
import c.w.a.D;
import c.w.a.J;

import com.braravia.asiamalls.activity.AvailableQueueActivity;
import com.braravia.asiamalls.activity.NewReservationActivity;
import com.braravia.asiamalls.activity.QueueFormActivity;
import com.braravia.asiamalls.model.BookingReservation;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import sg.com.asiamalls.android.R;

public class ReservationAdapter extends ArrayAdapter {

	/**
	 * Compared with QUEUE in openReservation and with get_store_for_direction by the row listener;
	 * any other value opens a new reservation.
	 */
	public String mode;
	public Context context;
	/**
	 * Also passed to the superclass; the filter searches this full list.
	 */
	public final List<BookingReservation> items;
	public List<BookingReservation> filteredItems;
	public Filter filter;


	public ReservationAdapter(Context parentContext /* Context */,
                              int resourceId /* Layout */,
                              List<BookingReservation> items /* List of items */,
                              String mode /* Whether Queue or reservation or direction*/) {
		super(parentContext, resourceId, items);
		context = parentContext;
		filter = new ReservationFilter();
		// A separate copy, so all items show before any filtering.
		this.filteredItems = new ArrayList<BookingReservation>(items);
		this.items = items;
		this.mode = mode;
	}

	public String getMode() {
		return this.mode;
	}

	@Override
	public int getCount() {
		return filteredItems.size();
	}

	@Override
	public Filter getFilter() {
		// Recreated lazily if the field has been cleared.
		if (filter == null)
			filter = new ReservationFilter();
		return filter;
	}

	@Override
	public Object getItem(int position) {
		return filteredItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions in the current filtered list, so they shift after each filter.
		return position;
	}

	@Override
	public View getView(int position, View convertView,
                        ViewGroup parent) {

		ReservationHolder holder;
		View rowView = convertView;
		final BookingReservation current = filteredItems.get(position);

		if (rowView == null) {

			// Initialize the holder
			holder = new ReservationHolder();

			// Inflate the layout file
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			rowView = inflater.inflate(R.layout.item_row, parent, false);

			// Update the holder to include the necessary views from the
			// layout file
			holder.titleView = (TextView) rowView
					.findViewById(R.id.txt_article_row_title);
			holder.descView= (TextView) rowView
					.findViewById(R.id.txt_article_row_desc);
			holder.logoView = (ImageView) rowView
					.findViewById(R.id.img_article);

			// Set each view in holder to update its contents
			rowView.setTag(holder);
		} else {
			// Update the holder with the new data
			holder = (ReservationHolder) convertView.getTag();
		}

		// A null entry returns the row as built or recycled, with no new text, image or click
		// listener.
		if (current == null)
			return rowView;

		holder.titleView.setText(current.getName());
		holder.descView.setText(Html.fromHtml(current.getHours()));

		final String logo = current.getLogoURL();
		// A blank logo URL runs the same request chain with the placeholder resource in place of a
		// URL; both branches end by passing holder.logoView to the request.
		if (!AppUtils.isBlank(logo)) {
			J request = D.a(context).a(logo);
			request.a(R.mipmap.img_placeholder_small);
			request.e = true;
			request.a();
			request.a(holder.logoView, null);
		} else {
			J request = D.a(context).a(R.mipmap.img_placeholder_small);
			request.e = true;
			request.a();
			request.a(holder.logoView, null);
		}
		// Rebound on each call so a recycled row opens the entry it now shows.
		rowView.setOnClickListener(new ReservationRowClickListener(this, current));
		return rowView;
	}

	public void openReservation(BookingReservation reservation) {

		Intent intent ;

		// mode is checked for null first; only the exact value QUEUE opens the queue form.
		if(mode != null && mode.equals("QUEUE")) {
			intent = new Intent(context,
					QueueFormActivity.class);
		}else {
			intent = new Intent(context,
					NewReservationActivity.class);
		}
		
		// The reservation travels as Gson JSON under the key restaurant, so the receiving screen
		// has to parse it back.
		intent.putExtra("restaurant", new Gson().toJson(reservation));
		// The result comes back to the hosting activity with request code 300; context must be an
		// AvailableQueueActivity for the casts below to succeed.
		intent.putExtra("new_reservation", true);


		((AvailableQueueActivity) context).startActivityForResult(intent, 300);

		((AvailableQueueActivity) context).overridePendingTransition(
				R.anim.enter, R.anim.exit);
	}

	public class ReservationFilter extends Filter {

		@SuppressWarnings("unchecked")
		@Override
		public FilterResults performFiltering(CharSequence constraint) {
			FilterResults result = new FilterResults();
			// A null constraint returns a fresh FilterResults with no values set.
			if (constraint != null) {
				List<BookingReservation> allMealsList = items;
				// The filter builds a new list here and leaves filteredItems alone until
				// publishResults.
				ArrayList<BookingReservation> filteredMealsList = new ArrayList<BookingReservation>();
				int count = allMealsList.size();
				// An empty-string constraint copies every item, which restores the unfiltered
				// list.
				if (constraint.equals("")) {
					for (BookingReservation reservation : allMealsList) {
						filteredMealsList.add(reservation);
					}
				} else {
					for (int i = 0; i < count; i++) {
						BookingReservation filterableString = (BookingReservation) allMealsList
								.get(i);
						// Case-insensitive substring match on the name in the default locale; for
						// example, searching sushi keeps Sushi Bar and drops Noodle House.
						if (filterableString.getName()
								.toLowerCase(Locale.getDefault())
								.contains(
										constraint.toString().toLowerCase(
												Locale.getDefault()))) {
							filteredMealsList.add(filterableString);
						}
					}
				}
				result.values = filteredMealsList;
				result.count = filteredMealsList.size();
			} else {
				result = new FilterResults();
			}

			return result;
		}

		@SuppressWarnings("unchecked")
		@Override
		public void publishResults(CharSequence constraint,
				FilterResults results) {
			// results.values is the new list filled in performFiltering.
			filteredItems = (ArrayList<BookingReservation>) results.values;
			// Refreshes the attached list so getCount and getView read the new filteredItems.
			notifyDataSetChanged();
		}
	}

	/**
	 * Keeps a row's three views so that binding a recycled row needs no findViewById.
	 */
	static class ReservationHolder {
		public TextView descView;
		public TextView titleView;
		public ImageView logoView;
	}

}
