/*
 * Lists Filter choices with a title, an icon and a text colour that marks the selected one. A
 * FilterClickListener on each row handles taps and reads categoryType and context through the
 * static getters. Selection lives on the Filter objects themselves. The adapter only remembers the
 * last selected filter it drew, so clearSelection can unselect it before a new pick.
 * getSelectedFilters returns every filter that FilterSelectedPredicate accepts.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.braravia.asiamalls.model.Filter;
import com.google.api.client.util.Lists;
import com.google.common.collect.Collections2;

import java.util.List;

import a.b.k.a.D;
import sg.com.asiamalls.android.R;

public class FilterAdapter extends BaseAdapter {

    /**
     * Set only in getView, to the most recent selected filter bound. It stays null until a
     * selected filter has been drawn and is not cleared when that filter is later deselected.
     */
    public Filter selectedFilter = null;
    /**
     * Chooses the preference key a click writes and the navigation the listener takes.
     */
    public int categoryType;
    public List<Filter> filters;
    public Context context;

    public FilterAdapter(Context context, List<Filter> filters, int categoryType) {
        this.context = context;
        this.filters = filters;
        this.categoryType = categoryType;
    }

    @Override
    public int getCount() {
        return filters != null ? filters.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return filters.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FilterViewHolder holder;
        Filter filter = filters.get(position);
        if (convertView == null) {
            holder = new FilterViewHolder();
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.filter_item, parent, false);
            holder.title = (TextView) convertView.findViewById(R.id.txt_filter_title);
            holder.icon = (ImageView) convertView.findViewById(R.id.img_filter_type_icon);
            convertView.setTag(holder);
        }
        else{
            holder = (FilterViewHolder) convertView.getTag();
        }

        if(filter != null){
            holder.title.setText(filter.getTitle());
            // The icon is set only for a positive resource id; otherwise the view keeps the image
            // it already had.
            int iconId = D.b(context, filter.getIconName());
            if (iconId > 0) {
                holder.icon.setImageResource(iconId);
            }

            // Gold marks the selected filter and colorPrimary the rest; the colour is set on every
            // bind because recycled rows keep the old one.
            int categoryTextColor = filter.isSelected() ? context.getResources().getColor(R.color.gold) : context.getResources().getColor(R.color.colorPrimary);
            holder.title.setTextColor(categoryTextColor);

            if (filter.isSelected()) {
                selectedFilter = filter;
            }
            // The row position is passed so the listener can store it for category types that save
            // positions.
            convertView.setOnClickListener(new FilterClickListener(this,filter,position));
        }
        return convertView;
    }

    /**
     * Unselects only the remembered filter; any other filter still marked selected stays so.
     */
    public static void clearSelection(FilterAdapter adapter) {
        if (adapter.selectedFilter != null)
            adapter.selectedFilter.setSelected(false);
    }

    public static int getCategoryType(FilterAdapter adapter) {
        return adapter.categoryType;
    }

    public static Context getContext(FilterAdapter adapter) {
        return adapter.context;
    }

    static class FilterViewHolder {

        public TextView title;
        public ImageView icon;
    }

    public List<Filter> getSelectedFilters() {
        // Collections2.filter returns a view; Lists.newArrayList copies it into a list that no
        // longer follows later changes to filters.
        return Lists.newArrayList(Collections2.filter(filters, new FilterSelectedPredicate()));
    }
}
