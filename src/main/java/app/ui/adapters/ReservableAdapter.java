/*
 * Lists MallReservable entries as rows of the filter_item layout, showing each mall name. The row
 * at selectedPosition is colored gold and the others get the primary color. The selection is held
 * only as an index, set by the constructor or by ReservableClickListener through
 * setSelectedPosition, so it means whatever entry sits at that index. Rows whose mall name is
 * blank get no new text, color or listener.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.braravia.asiamalls.model.MallReservable;

import java.util.List;

import app.util.AppUtils;
import sg.com.asiamalls.android.R;

public class ReservableAdapter extends BaseAdapter {
    private Context context;
    private List<MallReservable> reservables;
    /**
     * Any int is accepted; a value that matches no position highlights no row.
     */
    public int selectedPosition = 0;

    public ReservableAdapter(Context context, List<MallReservable> reservables, int selectedPosition) {
        this.context = context;
        this.reservables = reservables;
        this.selectedPosition = selectedPosition;
    }
    @Override
    public int getCount() {
        return reservables.size();
    }

    @Override
    public Object getItem(int position) {
        return reservables.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        String mallName = reservables.get(position).toString();
        MallReservable reservable = reservables.get(position);
        View singleReservableRowItem = convertView;
        ReservableViewHolder holder = null;

       // No recycled row: inflate filter_item and keep its title and icon views in a new holder on
       // the row's tag.
       if (convertView == null) {
            final LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            holder = new ReservableViewHolder();

            singleReservableRowItem = inflater.inflate(R.layout.filter_item, parent, false);

           holder.titleView = (TextView) singleReservableRowItem.findViewById(R.id.txt_filter_title);
           holder.iconView = (ImageView) singleReservableRowItem.findViewById(R.id.img_filter_type_icon);
            singleReservableRowItem.setTag(holder);
        } else {
            holder = (ReservableViewHolder) singleReservableRowItem.getTag();
        }

        // A blank mall name skips all binding, so a recycled row keeps its previous text, color
        // and listener.
        if (!AppUtils.isBlank(reservable.getMallName())) {
            holder.titleView.setText(reservable.getMallName());
            holder.iconView.setImageResource(R.mipmap.img_icon_malls_gold);
            // Color is set in both branches because a recycled row may still be gold from another
            // position.
            if(selectedPosition == position) {
                holder.titleView.setTextColor(context.getResources().getColor(R.color.gold));
                mallName = reservable.getMallName();
            } else {
                holder.titleView.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            }

            // The listener captures the position, not the entry, so a tap selects whatever is at
            // that index.
            singleReservableRowItem.setOnClickListener(new ReservableClickListener(this, position));
        }

        return singleReservableRowItem;
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    public Context getContext() {
        return this.context;
    }

    /**
     * Reservables view holder
     */
    static class ReservableViewHolder {
        TextView titleView;
        ImageView iconView;
    }
}
