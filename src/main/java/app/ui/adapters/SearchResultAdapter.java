/*
 * Shows store and event search results grouped under section header rows, plus a loading row. The
 * constructor's list is kept as allItems. SearchFilter picks at most five matches from it, then in
 * publishResults groups them by type id, puts a header item before each group and swaps the result
 * into displayedItems. getCount, getItem and getView all read displayedItems. A row's kind comes
 * from its data: a blank name makes a header, the name "Progress" makes a loading row, and Store
 * or HappeningItem instances become clickable rows wired to SearchStoreClickListener or
 * SearchEventClickListener.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import c.w.a.D;
import c.w.a.J;

import com.braravia.asiamalls.DataController;
import com.braravia.asiamalls.model.BaseSearchInfo;
import com.braravia.asiamalls.model.HappeningItem;
import com.braravia.asiamalls.model.Store;
import com.github.ybq.android.spinkit.style.Wave;

import app.util.AppUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import sg.com.asiamalls.android.R;

public class SearchResultAdapter extends ArrayAdapter {

    public Context context;

    /**
     * Indexed by a header row's type id: 0 gives the first title through 3 the fourth, so header
     * type ids must stay within 0 to 3.
     */
    public String[] sectionTitles = new String[]{"Stores", "Events", "Recent Searches", "You have no recent searches"};

    public Filter filter;
    /**
     * The caller's own list, not a copy, so later changes to it are seen by the next filter pass;
     * no code here reassigns it.
     */
    public final List<BaseSearchInfo> allItems;
    /**
     * Starts as a copy of the items; each published filter result replaces the whole list rather
     * than changing it.
     */
    public List<BaseSearchInfo> displayedItems;


    /**
     * Looked up by a store's mall id minus one: mall id 1 gives the first code, mall id 3 gives
     * index 2, and mall id 6 gives the last; ids must stay within 1 to 6.
     */
    public String[] mallCodes = new String[]{
            "HM", "LC", "T1", "TBP", "WS", "CS"
    };
    public int count;

    /**
     * The superclass also receives this list, but getCount and getItem here read displayedItems
     * instead.
     */
    public SearchResultAdapter(Context context, int resource, List items) {
        super(context, resource, items);

        this.context = context;
        filter = new SearchFilter();
        displayedItems  = new ArrayList<>(items);
        allItems = items;
    }

    public int getCount() {
        return displayedItems.size();
    }

    /**
     * The filter is created in the constructor; this check only builds a new one if the field has
     * been cleared.
     */
    public Filter getFilter() {
        if (filter == null){
            filter = new SearchFilter();
        }
        return filter;
    }

    public Object getItem(int i) {
        return displayedItems.get(i);
    }

    /**
     * Ids are positions, so they change whenever a new filter result is published.
     */
    public long getItemId(int i) {
        return i;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ResultViewHolder holder;


        // A position past the end of the current list returns the passed-in view untouched.
        if (position > displayedItems.size() - 1) {
            return convertView;
        }

        BaseSearchInfo info = displayedItems.get(position);
        if ( null == convertView) {
            holder = new ResultViewHolder();
            LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = li.inflate(R.layout.search_list_row, parent, false);
            holder.titleText = (TextView) convertView.findViewById(R.id.txt_search_result_title);
            holder.descText = (TextView) convertView.findViewById(R.id.txt_search_result_desc);
            holder.descText2 = (TextView) convertView.findViewById(R.id.txt_search_result_desc2);
            holder.dotSeparator = convertView.findViewById(R.id.dot_separator_view);
            holder.leftIcon = (ImageView) convertView.findViewById(R.id.img_left_icon);
            holder.separator = convertView.findViewById(R.id.view_separator);
            holder.progressBar = (ProgressBar) convertView.findViewById(R.id.search_progress_bar);
            convertView.setTag(holder);
        } else {
            holder = (ResultViewHolder) convertView.getTag();
        }

        if (info != null) {


            // A blank name marks a header row: only the title is shown, taken from sectionTitles
            // by type id. The row is made non-clickable because a recycled view may still carry a
            // listener from a result row.
            if (AppUtils.isBlank(info.getName())) {
                holder.titleText.setVisibility(View.VISIBLE);
                holder.titleText.setText(sectionTitles[info.getTypeId()]);

                holder.descText.setVisibility(View.GONE);
                holder.leftIcon.setVisibility(View.GONE);
                holder.separator.setVisibility(View.GONE);
                holder.progressBar.setVisibility(View.GONE);
                holder.dotSeparator.setVisibility(View.GONE);
                holder.descText2.setVisibility(View.GONE);
                convertView.setOnClickListener(null);
                convertView.setClickable(false);
                return convertView;
            }

            // The name "Progress" marks a loading row that shows only the progress bar, given a
            // Wave animation; every other view is hidden, since the holder may come from any row
            // kind.
            if (info.getName().contentEquals("Progress")) {
                holder.separator.setVisibility(View.GONE);
                holder.descText.setVisibility(View.GONE);
                holder.leftIcon.setVisibility(View.GONE);
                holder.titleText.setVisibility(View.GONE);
                holder.progressBar.setVisibility(View.VISIBLE);
                holder.dotSeparator.setVisibility(View.GONE);
                holder.descText2.setVisibility(View.GONE);

                Wave wave = new Wave();
                holder.progressBar.setIndeterminateDrawable(wave);
                convertView.setOnClickListener(null);
                convertView.setClickable(false);

                return convertView;
            }

            // Result rows switch back on every view that the header and loading branches hide,
            // since the holder may come from either.
            holder.separator.setVisibility(View.VISIBLE);
            holder.descText.setVisibility(View.VISIBLE);
            holder.leftIcon.setVisibility(View.VISIBLE);
            holder.titleText.setVisibility(View.VISIBLE);
            
            holder.titleText.setText(info.getName());
            holder.progressBar.setVisibility(View.GONE);


            // Store rows show the shop lot number and the mall code from mallCodes, with the dot
            // separator between them.
            if (info instanceof Store) {
                holder.descText2.setVisibility(View.VISIBLE);
                holder.dotSeparator.setVisibility(View.VISIBLE);

                Store store = (Store) info;

                if (AppUtils.getSelectedMall(context)== null) {

                    holder.descText.setText(store.getShopLotNo());
                    String mallCode = mallCodes[store.getMallId()-1];
                    holder.descText2.setText(mallCode);
                }
                else{
                    holder.descText.setText(store.getShopLotNo());
                    String mallCode = mallCodes[store.getMallId()-1];
                    holder.descText2.setText(mallCode);
                }

                // Both branches make the same calls on J. The only difference is whether the
                // store's image URL or the placeholder resource is passed to D.a(context).a.
                if (!AppUtils.isBlank(store.getImageURL())) {
                    J r = D.a(context).a(store.getImageURL());
                    r.a(R.mipmap.img_placeholder_small);

                    r.e = true;
                    r.a();
                    r.a(holder.leftIcon, null);
                }
                else{
                    J r = D.a(context).a(R.mipmap.img_placeholder_small);

                    r.e = true;
                    r.a();
                    r.a(holder.leftIcon, null);
                }


                // The same object is passed as searchInfo and as store.
                convertView.setOnClickListener(new SearchStoreClickListener(this, info, store));
            }
            else if (info instanceof HappeningItem) {
                holder.descText2.setVisibility(View.GONE);
                holder.dotSeparator.setVisibility(View.GONE);

                HappeningItem item = (HappeningItem) info;

                holder.titleText.setText(item.getName());
                // The application object must be a DataController; the event's mall id must be a
                // key in its mallsById map, whose entry gives the full mall name shown.
                DataController controller = (DataController) context.getApplicationContext();
                holder.descText.setText(controller.mallsById.get(item.getMallId()).getFullName());

                if (! AppUtils.isBlank(item.getProfileImage())) {
                    J r = D.a(context).a(item.getProfileImage());
                    r.a(R.mipmap.img_placeholder_small);

                    r.e = true;
                    r.a();
                    r.a(holder.leftIcon, null);
                }
                else{
                    J r = D.a(context).a(R.mipmap.img_placeholder_small);

                    r.e = true;
                    r.a();
                    r.a(holder.leftIcon, null);
                }

                // As with stores, the same object goes in as both searchInfo and item.
                convertView.setOnClickListener(new SearchEventClickListener(this, info, item));
            }

        }
        return convertView;
    }
    static class ResultViewHolder {
        public TextView titleText;
        public TextView descText, descText2;
        public ImageView leftIcon;
        public View separator, dotSeparator;
        public ProgressBar progressBar;

    }


    private class SearchFilter extends Filter {

        @Override
        public FilterResults performFiltering(CharSequence constraint) {
            // A null constraint returns FilterResults with no values set.
            if (constraint == null) {
                return new FilterResults();
            }

            List itemList = getAllItems(SearchResultAdapter.this);
            List newDisplayedItems = new ArrayList<BaseSearchInfo>();
            // A separate list is filled here, leaving the adapter's displayed list untouched.
            // publishResults then replaces it with a new grouped list.

            if (constraint.equals("")) {
                // An empty query keeps the first five items in allItems order.
                for (BaseSearchInfo item : ((List<BaseSearchInfo>) itemList)) {
                    if (newDisplayedItems.size() == 5)
                        break;

                    newDisplayedItems.add(item);
                }
            } else {
                //if (it starts with given chars => put in array)
                //else if it contains the given chars => put in the second array
                List<BaseSearchInfo> startsWithItemList = new ArrayList<>();
                List<BaseSearchInfo> otherItemList = new ArrayList<>();

                // The query and the names are lower-cased with the default locale, so matching
                // ignores case.
                String constraintStr = constraint.toString().toLowerCase(Locale.getDefault());
                for (BaseSearchInfo item : ((List<BaseSearchInfo>) itemList)) {
                    // Names that start with the query go in the first list and names containing it
                    // elsewhere go in the second, each keeping allItems order; names matching
                    // neither are dropped.
                    if (item.getName().toLowerCase(Locale.getDefault()).startsWith(constraintStr.toLowerCase(Locale.getDefault()))) {
                        startsWithItemList.add(item);
                    } else if (item.getName().toLowerCase(Locale.getDefault()).contains(constraintStr.toLowerCase(Locale.getDefault()))) {
                        otherItemList.add(item);
                    }
                }

                if (startsWithItemList.size() > 0) {
                    // Example: with 7 prefix matches and 4 others, the first 5 prefix matches fill
                    // the result and no others fit. With 2 prefix matches and 4 others, the result
                    // is those 2 followed by the first 3 others.
                    int maxNum = (startsWithItemList.size() >= 5) ? 5 : startsWithItemList.size();
                    for(int i = 0; i < maxNum; i++) {
                        newDisplayedItems.add(startsWithItemList.get(i));
                    }
                }

                if ((newDisplayedItems.size() < 5) && (otherItemList.size() > 0)) {
                    for (BaseSearchInfo item : otherItemList) {
                        if (newDisplayedItems.size() == 5) {
                            break;
                        }

                        newDisplayedItems.add(item);
                    }
                }

            }


            FilterResults filterResults = new FilterResults();
            filterResults.values = newDisplayedItems;
            filterResults.count = newDisplayedItems.size();

            return filterResults;
        }

        @Override
        public void publishResults(CharSequence constraint, FilterResults results) {

            // values is the ArrayList built by performFiltering, so this cast holds for any
            // non-null constraint.
            ArrayList<BaseSearchInfo> allItems = (ArrayList<BaseSearchInfo>) results.values;

            List<BaseSearchInfo> newItems = new ArrayList<>();
            List<Integer> keys = new ArrayList<>();
            // The map only groups items and gives no order; keys records each type id in the order
            // it first appears.
            HashMap<Integer, List<BaseSearchInfo>> hashMap = new HashMap<>();
            //construct keys
            for (BaseSearchInfo item : allItems) {

                if (!hashMap.containsKey(item.getTypeId())) {
                    hashMap.put(item.getTypeId(), new ArrayList<BaseSearchInfo>());
                    keys.add(item.getTypeId());
                }

                List<BaseSearchInfo> list = hashMap.get(item.getTypeId());
                list.add(item);
            }

            // Each group gets a fresh header item with id 0 and the group's type id, which getView
            // shows as a section title. Example: results with type ids 0, 1, 0 become header 0,
            // item, item, header 1, item.
            for (int i = 0; i < keys.size(); i++) {

                BaseSearchInfo item = new BaseSearchInfo();
                item.setId(0);
                item.setTypeId(keys.get(i));

                newItems.add(item);
                newItems.addAll((Collection) hashMap.get(keys.get(i)));
            }
            // publishResults runs on the UI thread, so displayedItems is replaced there and then
            // notifyDataSetChanged redraws the rows.
            setDisplayedItems(SearchResultAdapter.this, newItems);

            setCount(SearchResultAdapter.this, getDisplayedItems(SearchResultAdapter.this).size());
            notifyDataSetChanged();

        }
    }

    /**
     * Static accessors used by the inner filter and by the click listeners to reach this adapter's
     * state.
     */
    public static List getDisplayedItems(SearchResultAdapter adapter) {
        return adapter.displayedItems;
    }
    public static List setDisplayedItems(SearchResultAdapter adapter, List items) {
        adapter.displayedItems = items;
        return items;
    }
    public static List getAllItems(SearchResultAdapter adapter) {
        return adapter.allItems;
    }
    public static int setCount(SearchResultAdapter adapter, int count) {
        adapter.count = count;
        return count;
    }
    /**
     * The click listeners cast the result to BaseActivity, so the adapter must be created with a
     * context that is a BaseActivity.
     */
    public static Context getHostContext(SearchResultAdapter adapter) {
        return adapter.context;
    }

}
