/*
 * Shows stores in a searchable list and opens a form for a chosen store. originalStores keeps the
 * caller's full list, while stores holds the subset currently shown. StoreFilter builds a new
 * subset from originalStores with a case-insensitive name match, and publishResults swaps it in
 * and redraws. Count, item and view lookups all read stores rather than the list handed to
 * ArrayAdapter's constructor. openStore starts the queue form when mode is "QUEUE" and the
 * reservation form otherwise, passing the store as JSON.
 */
package app.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import com.braravia.asiamalls.activity.NewReservationActivity;
import com.braravia.asiamalls.activity.QueueFormActivity;
import com.braravia.asiamalls.activity.SelectRestaurantActivity;
import com.braravia.asiamalls.model.Store;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.util.AppUtils;
import c.w.a.D;
import c.w.a.J;
import sg.com.asiamalls.android.R;

public class StoreSearchAdapter extends ArrayAdapter {

    private Context context;
    /**
     * Public and created in the constructor; getFilter builds a new one only if it has been set to
     * null.
     */
    public Filter filter;
    private final List<Store> originalStores;
    private List<Store> stores;
    private String mode;

    public StoreSearchAdapter(Context context, int layoutResourceId,
                              List<Store> stores, String mode) {
        super(context, layoutResourceId, stores);
        this.context = context;
        filter = new StoreFilter();
        // The copy keeps stores apart from the caller's list in originalStores.
        this.stores = new ArrayList<>(stores);
        // Kept by reference, so changes to the caller's list show up at the next filtering.
        this.originalStores = stores;
        this.mode = mode;
    }

    /**
     * Overrides ArrayAdapter's count so that the list follows the filtered stores.
     */
    public int getCount() {
        return stores.size();
    }

    public Filter getFilter() {
        if (filter == null) {
            filter = new StoreFilter();
        }
        return filter;
    }

    public Object getItem(final int position) {
        return stores.get(position);
    }

    public long getItemId(final int position) {
        // Uses the position as the id, so ids shift whenever filtering changes the shown list.
        return position;
    }

    public View getView(final int position, final View convertView,
                        final ViewGroup parent) {
        final Store store = stores.get(position);
        View singleStoreRow = convertView;
        StoreViewHolder holder = null;

        // No recycled row: inflate item_row and keep its title, description and image views in a
        // new holder on the row's tag.
        if (convertView == null) {
            final LayoutInflater inflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            holder = new StoreViewHolder();

            singleStoreRow = inflater.inflate(R.layout.item_row, parent, false);
            holder.descriptionView = (TextView) singleStoreRow
                    .findViewById(R.id.txt_article_row_desc);
            holder.titleView = (TextView) singleStoreRow
                    .findViewById(R.id.txt_article_row_title);
            holder.imageView = (ImageView) singleStoreRow
                    .findViewById(R.id.img_article);

            singleStoreRow.setTag(holder);
        } else {
            holder = (StoreViewHolder) singleStoreRow.getTag();
        }

        if (store != null) {
            holder.titleView.setText(store.getName());
            // The second line of the row shows the store's opening hours.
            holder.descriptionView.setText(store.getOpeningHour());

            // With an image URL, the request loads it, with the placeholder passed to request.a.
            // Without one, it loads the placeholder resource itself, so a recycled row never keeps
            // another store's image.
            if (!AppUtils.isBlank(store.getImageURL())) {
                J request = D.a(context).a(store.getImageURL());
                request.a(R.mipmap.img_placeholder_small);
                request.e = true;
                request.a();
                request.a(holder.imageView, null);
            } else {
                J request = D.a(context).a(R.mipmap.img_placeholder_small);
                request.e = true;
                request.a();
                request.a(holder.imageView, null);
            }

            // The listener captures this row's store and replaces any listener left from the row's
            // earlier use.
            singleStoreRow.setOnClickListener(new StoreSelectClickListener(this, store));
        }

        return singleStoreRow;
    }

    /**
     * Opens the queue form or the reservation form for the given store.
     */
    public static String getMode(StoreSearchAdapter adapter) { return adapter.mode; }

    /**
     * Only an exact, case-sensitive "QUEUE" picks QueueFormActivity; null or any other value opens
     * NewReservationActivity.
     */
    public void openStore(Store store) {
        Intent intent;
        if (mode != null && mode.equals("QUEUE")) {
            intent = new Intent(context, QueueFormActivity.class);
        } else {
            intent = new Intent(context, NewReservationActivity.class);
        }
        // The store travels as a JSON string under "restaurant", with "new_reservation" set to
        // true; the result comes back to SelectRestaurantActivity with request code 300.
        intent.putExtra("restaurant", new Gson().toJson(store));
        intent.putExtra("new_reservation", true);
        ((SelectRestaurantActivity) context).startActivityForResult(intent, 300);
        ((SelectRestaurantActivity) context).overridePendingTransition(R.anim.enter, R.anim.exit);
    }

    static class StoreViewHolder {
        TextView descriptionView, titleView;
        ImageView imageView;
    }

    public class StoreFilter extends Filter {
        /**
         * Filter runs this off the main thread. It fills a new list, leaving stores untouched, and
         * returns that list. A null constraint gives an empty FilterResults.
         */
        protected FilterResults performFiltering(final CharSequence constraint) {

            // if constraint is empty return the original stores
            if (constraint != null) {
                // Reads originalStores every time, so each query filters the full list rather than
                // the previous result.
                final List<Store> original = originalStores;
                final List<Store> filtered = new ArrayList<>();

                // An empty query copies every store into the new list.
                if (constraint.equals("")) {
                    for (final Store original1 : original) {
                        filtered.add(original1);
                    }
                } else {
                    // A store matches when its name, lower-cased in the default locale, contains
                    // the lower-cased query; for example, query "SUS" matches "Sushi Bar". A store
                    // with a null name throws here.
                    for (final Store st : original) {
                        if (st.getName().toLowerCase(Locale.getDefault())
                                .contains(constraint.toString().toLowerCase(Locale.getDefault()))) {
                            filtered.add(st);
                        }
                    }
                }

                        // count mirrors the size of the new list.
                        final FilterResults filterResults = new FilterResults();
                        filterResults.values = filtered;
                        filterResults.count = filtered.size();
                        return filterResults;
                    } else {
                        return new FilterResults();
                    }
        }

        protected void publishResults(final CharSequence constraint,
                                      final FilterResults results) {

            // Filter calls this on the main thread; the cast expects values to hold the ArrayList
            // built in performFiltering.
            stores = (ArrayList<Store>) results.values;
            notifyDataSetChanged();
        }
    }
}
