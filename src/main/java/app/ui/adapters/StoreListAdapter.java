/*
 * Shows stores in sections, each led by a header row for the key AppUtils.firstCharacter takes
 * from store names, and offers a text filter that rebuilds those sections. The filter reads
 * allStores, keeps the matching stores and regroups them with buildSectionedRows, which also
 * refills DataController's idByName map with each header's row index. publishResults then swaps
 * the result into displayedStores, which getCount, getItem and getView read. Store rows get a
 * StoreClickListener, which reads context and displayMode back through the static getters, so the
 * constructor's mode decides what a tap does.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravia.asiamalls.DataController;
import com.braravia.asiamalls.model.Mall;
import com.braravia.asiamalls.model.Store;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import app.util.AppUtils;
import c.w.a.D;
import c.w.a.J;
import sg.com.asiamalls.android.R;

public class StoreListAdapter extends ArrayAdapter {

	/**
	 * This is the caller's own list, not a copy, so every filter starts from it;
	 * buildSectionedRows sets the row type and parent header on these same Store objects.
	 */
	public final List<Store> allStores;
	public Context context;
	public Filter filter;
	/**
	 * Starts as an unsectioned copy of the input and holds header-plus-store rows only after a
	 * filter has run.
	 */
	public List<Store> displayedStores;

	public int displayMode;

	private class StoreFilter extends Filter {

        @Override
		public FilterResults performFiltering(CharSequence constraint) {
			/* Filter against the master list of stores, into the filtered list
			 * of store. */
			if (constraint != null) {
				// An empty constraint keeps every store whose parent header is set; other text
				// keeps those whose lowercased name contains the lowercased text, so "KER" matches
				// "Bakery". Either way the kept stores are regrouped into sections, and the count
				// includes the header rows.
				List<Store> filteredStores = new ArrayList<>();
				List<Store> sectionedRows;
				// if setting nothing for prefix
				if (constraint.equals("")) {

					/* Filter against the master list of stores for all store
					 * elements, discard
					 * all the headers.
					 */
					for (Store store : allStores) {
						if (store.getParentHeaderRow() != null) {
							filteredStores.add(store);
						}
					}
					sectionedRows = buildSectionedRows(filteredStores);

				} else {
					// Compare lower case strings
					String filterString = constraint.toString()
							.toLowerCase(Locale.getDefault());
                    String filterableString;
					for (Store store : allStores) {
						filterableString = store.getName()
								.toLowerCase(Locale.getDefault());
						if (filterableString.contains(filterString)) {
							if (store.getParentHeaderRow() != null) {
								filteredStores.add(store);
							}
						}
					}
					sectionedRows = buildSectionedRows(filteredStores);

				}

				FilterResults filterResults = new FilterResults();
				filterResults.values = sectionedRows;
				filterResults.count = sectionedRows.size();
				return filterResults;
			} else {
				// don't do anything
				return new FilterResults();
			}
		}

        @SuppressWarnings("unchecked")
		@Override
		public void publishResults(CharSequence constraint,
				FilterResults results) {

			// The filtered rows replace the displayed list outright while allStores keeps its
			// reference, so filtering again with an empty string brings every store back.
			displayedStores = (ArrayList<Store>) results.values;
			notifyDataSetChanged();

		}

	}
	public StoreListAdapter(Context context, int layoutResourceId,
			List<Store> stores, int mode) {
		super(context, layoutResourceId, stores);
		this.context = context;

		filter = new StoreFilter();
		displayedStores = new ArrayList<>(stores);
		allStores = stores;
		this.displayMode = mode;
	}

	public static Context getContext(StoreListAdapter adapter) {
		return adapter.context;
	}

	public static int getDisplayMode(StoreListAdapter adapter) {
		return adapter.displayMode;
	}

	@Override
	public int getCount() {
		// return the size of the displayed stores size
		return displayedStores.size();
	}

	@Override
	public Filter getFilter() {
		if (filter == null) {
			filter = new StoreFilter();
		}

		return filter;

	}

	@Override
	public Object getItem(int position) {
		return displayedStores.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/* if row type is a section header or not header ? 1 : 0 */
	@Override
	public int getItemViewType(int position) {
		// Row type 1 marks a section header and any other value a store row, matching the two
		// types from getViewTypeCount.
		if (displayedStores.get(position).getRowType() == 1) {
			return 1;
		} else {
			return 0;
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Store store = displayedStores.get(position);
		Mall mall = AppUtils.getSelectedMall(context);

        StoreRowHolder holder;
		View view = convertView;
		// Views are recycled per view type, so a reused view matches this row's kind and its
		// holder has the fields this bind uses.
		if (view == null) {
			// inflate layout
			holder = new StoreRowHolder();
			LayoutInflater mInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			int type = getItemViewType(position);
			if (type == 1) {
				/* Section Row */
				view = (LinearLayout) mInflater.inflate(
						R.layout.store_list_row_section, parent, false);
				holder.headerText = (TextView) view
						.findViewById(R.id.txt_header_title);

			} else {
				/* Store Row */
				view = mInflater.inflate(R.layout.store_list_row_item, parent,
						false);
				holder.titleText = (TextView) view
						.findViewById(R.id.txt_header_title);
				holder.descText = (TextView) view.findViewById(R.id.txt_desc);
				holder.logoImage = (ImageView) view.findViewById(R.id.img_store);
			}

			view.setTag(holder);
		} else {
			holder = (StoreRowHolder) view.getTag();
		}

		/* Fill in details onto the view for rendering */

		Store rowStore = displayedStores.get(position);
		if (rowStore != null) {
			if (getItemViewType(position) == 1) {
				holder.headerText.setText(rowStore.getName());
			} else {
				holder.titleText.setText(rowStore.getName());

				/* Within the context of a mall we show the shop lot,
				 * else we show the store's associated mall name
				 */
				if (displayMode == 3) {
					// Mode 3 first shows the store's mall name, then replaces it with the full
					// name from DataController.mallsById when that map is not null.
					holder.descText.setText(rowStore.getMallName());
					if (((DataController)context
							.getApplicationContext()).mallsById != null) {
						holder.descText.setText(((DataController) context
								.getApplicationContext()).mallsById.get(
								rowStore.getMallId()).getFullName());
					}
				} else if (mall == null) {
					// Outside mode 3 the mall name is shown when no mall is selected, and the shop
					// lot number otherwise.
					holder.descText.setText(rowStore.getMallName());
				} else {
					holder.descText.setText(rowStore.getShopLotNo());
				}

                // The request is built from the store's URL, or from the small placeholder
                // resource when the URL is blank, and in both cases it is handed logoImage.
                if (!AppUtils.isBlank(rowStore.getImageURL())) {
                    J request = D.a(context).a(rowStore.getImageURL());
                    request.a(R.mipmap.img_placeholder_small);
                    request.e = true;
                    request.a();
                    request.a(holder.logoImage, null);
                } else {
                    J request = D.a(context).a(R.mipmap.img_placeholder_small);
                    request.e = true;
                    request.a();
                    request.a(holder.logoImage, null);
                }

				view.setOnClickListener(new StoreClickListener(this, rowStore, store));
			}
		}

		return view;

	}

	/* Group the stores into sections, each led by a header row **/
	public final List<Store> buildSectionedRows(List<Store> stores) {
		// Stores are grouped only while neighbours share a key, so the input should be ordered by
		// key; a key seen again later gets a second header and overwrites its map entry. For
		// Apple, Avis, Bata with keys A, A, B: Apple adds header A at index 0 and maps A to 0,
		// Avis adds no header, and Bata sees rows.size() of 3, so sectionIndex becomes 3, header B
		// lands at index 3 and B maps to 3.
		List<Store> rows = new ArrayList<>();
		int sectionIndex = 0;
		int totalIndex;
		String prevName = null;
		String currentName;
		Store headerStore;
		((DataController) context.getApplicationContext()).idByName = new HashMap<>();
		// idByName was just replaced by a fresh map, so it only reflects the latest grouping.
		for (Store store : stores) {
			currentName = AppUtils.firstCharacter(store.getName());
			// A header object is made for every store, but only the one made at a key change goes
			// into rows; the other stores point to their own unlisted header.
			headerStore = new Store(currentName, 1, null);
			if (prevName != null && !currentName.equals(prevName)) {
				totalIndex = rows.size() - 1;
				sectionIndex = totalIndex + 1;
			}
			if (!currentName.equals(prevName)) {
				rows.add(headerStore);
				((DataController) context.getApplicationContext()).idByName.put(
						currentName, sectionIndex);
			}
			prevName = currentName;
			store.setRowType(0);
			store.setParentHeaderRow(headerStore);
			rows.add(store);
		}
		return rows;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	static class StoreRowHolder {
		public TextView headerText;
		public TextView titleText;
		public TextView descText;
		public ImageView logoImage;
	}

}
