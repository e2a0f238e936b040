/*
 * Lists PromotionFilter rows for a selector. The selected row's title is tinted gold and the
 * others use the primary color. The constructor sets the starting selection: any filter whose
 * title matches the filter AppUtils has stored for this context, or the first filter when nothing
 * is stored. getView records the selected filter it draws in selectedFilter.
 * PromotionFilterClickListener calls clearSelection on that field before selecting the tapped
 * filter.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.braravia.asiamalls.model.PromotionFilter;

import java.util.List;

import app.util.AppUtils;
import sg.com.asiamalls.android.R;

public class PromotionFilterAdapter extends BaseAdapter {

    public Context context;
    public List<PromotionFilter> filters;
    public PromotionFilter selectedFilter = null;

    public PromotionFilterAdapter(Context context, List<PromotionFilter> filters) {
        this.context = context;
        this.filters = filters;

        // Every filter whose title equals the stored one is selected, so duplicate titles start
        // with several selected rows. If none match, no row starts selected.
        if(AppUtils.getPromotionFilter(context)!=null) {
            for(int i=0; i < filters.size(); i++) {
                if(filters.get(i).getTitle().equals(AppUtils.getPromotionFilter(context).getTitle())) {
                    filters.get(i).setSelected(true);
                }
            }
        } else {
            // With nothing stored, filters must hold at least one item or get(0) throws.
            filters.get(0).setSelected(true);
        }
    }

    /**
     * Clears only the filter that getView last recorded, so a selected row that was never drawn
     * stays selected.
     */
    public static void clearSelection(PromotionFilterAdapter adapter) {
        PromotionFilter selectedFilter = adapter.selectedFilter;
        if (selectedFilter != null) {
            selectedFilter.setSelected(false);
        }
    }

    public static Context getContext(PromotionFilterAdapter adapter) {
        return adapter.context;
    }

    public static List getFilters(PromotionFilterAdapter adapter) {
        return adapter.filters;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return (this.filters != null) ? this.filters.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return this.filters.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final PromotionFilter filter = this.filters.get(position);

        final PromotionFilterViewHolder holder;
        if (convertView == null) {
            holder = new PromotionFilterViewHolder();

            LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.filter_item, parent, false);
            holder.titleView = (TextView) convertView.findViewById(R.id.txt_filter_title);
            holder.iconView = (ImageView) convertView.findViewById(R.id.img_filter_type_icon);
            convertView.setTag(holder);
        } else {
            holder = (PromotionFilterViewHolder) convertView.getTag();
        }

        if (filter != null) {
            filter.getTitle();
            holder.titleView.setText(filter.getTitle());
            // getImageUrl is passed to setImageResource, so it must return a drawable resource id,
            // not a URL string.
            holder.iconView.setImageResource(filter.getImageUrl());
            holder.titleView.setTextColor(filter.isSelected() ? this.context.getResources().getColor(R.color.gold) : this.context.getResources().getColor(R.color.colorPrimary));

            // selectedFilter is set only here and never reset, so it holds the last selected
            // filter that was drawn.
            if(filter.isSelected())
                selectedFilter = filter;

            // The position goes with the listener so that it can fetch the same filter from the
            // adapter's list when saving.
            convertView.setOnClickListener(new PromotionFilterClickListener(this, filter, position));
        }

        return convertView;
    }

    static class PromotionFilterViewHolder {
        public TextView titleView;
        public ImageView iconView;
    }

}
