/*
 * Lists malls as selectable rows of the filter_item layout, showing the selected mall's name in
 * gold and the others in the primary color. The selection lives in each Mall's own selected flag.
 * MallCarparkClickListener clears all flags through clearSelection, flags the tapped mall and asks
 * the adapter to redraw. selectedMall only records the last flagged mall seen while rows were
 * bound.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.braravia.asiamalls.model.Mall;

import java.util.List;

import sg.com.asiamalls.android.R;

public class MallCarparkAdapter extends BaseAdapter {
    private Context context;
    /**
     * Public and used as given; getCount treats null as an empty list, but getItem and getView
     * read it without a check.
     */
    public List<Mall> malls;
    private Mall selectedMall = null;

    public MallCarparkAdapter(Context context, List<Mall> malls) {
        this.context = context;
        this.malls = malls;
    }
    @Override
    public int getCount() {
        return malls != null ? malls.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return malls.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Mall mall = malls.get(position);
        View singleMallItemRow = convertView;
        MallCarparkViewHolder holder = null;

       // No recycled row: inflate filter_item and keep its title and icon views in a new holder on
       // the row's tag.
       if (convertView == null) {
            final LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            holder = new MallCarparkViewHolder();

            singleMallItemRow = inflater.inflate(R.layout.filter_item, parent, false);

           holder.titleView = (TextView) singleMallItemRow.findViewById(R.id.txt_filter_title);
           holder.iconView = (ImageView) singleMallItemRow.findViewById(R.id.img_filter_type_icon);
            singleMallItemRow.setTag(holder);
        } else {
            holder = (MallCarparkViewHolder) singleMallItemRow.getTag();
        }

        if (mall != null) {
            // Shows the short name and falls back to the full name only when getName() is null; an
            // empty short name is still shown.
            holder.titleView.setText(mall.getName() != null?mall.getName():mall.getFullName());
            holder.iconView.setImageResource(R.mipmap.img_icon_malls_gold);
            // Text color is set in both branches because a recycled row may still hold the gold of
            // another mall.
            if(mall.isSelected()) {
                holder.titleView.setTextColor(context.getResources().getColor(R.color.gold));
                // Records the selected mall as rows are bound. clearSelection unflags every
                // mall in the list.
                selectedMall = mall;
            } else {
                holder.titleView.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            }

            // The listener captures this row's mall and replaces any listener left from the row's
            // earlier use.
            singleMallItemRow.setOnClickListener(new MallCarparkClickListener(this, mall));
        }

        return singleMallItemRow;
    }

    /**
     * Unflags every mall in the list, whether or not its row has been bound.
     */
    public void clearSelection() {
        // selectedMall is unflagged separately because it may not be in the current malls list,
        // which the loop below covers.
        if(selectedMall != null) {
            selectedMall.setSelected(false);
        }
        if(malls != null) {
            for (Mall m : malls) {
                if(m != null) {
                    m.setSelected(false);
                }
            }
        }
    }

    public Context getContext() {
        return this.context;
    }

    /**
     * Mall carpark item view holder
     */
    static class MallCarparkViewHolder {
        TextView titleView;
        ImageView iconView;
    }
}
