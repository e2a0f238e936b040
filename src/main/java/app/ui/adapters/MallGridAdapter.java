/*
 * Shows malls as grid cells with a background image chosen by the mall's key name. The selected
 * mall gets a check mark and an overlay, and unavailable malls get their own overlay. A mall is
 * drawn as selected only when its own flag is set and AppUtils.getSelectedMall(context) returns a
 * mall. Tapping an available cell passes control to MallSelectListener, which moves the flag,
 * saves the mall through selectMall and redraws. selectedMall is set both by setSelectedMall and
 * by getView when it binds a flagged mall.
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

import app.util.AppUtils;
import sg.com.asiamalls.android.R;
import a.b.k.a.D;

public class MallGridAdapter extends BaseAdapter {
    private Context context;
    public List<Mall> malls;
    public Mall selectedMall = null;

    public MallGridAdapter(Context context, List<Mall> malls) {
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
        MallGridViewHolder holder = null;

        // No recycled cell: inflate mall_gridview_item and keep its five child views in a new
        // holder on the cell's tag.
        if (convertView == null) {
            final LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            holder = new MallGridViewHolder();

            singleMallItemRow = inflater.inflate(R.layout.mall_gridview_item, parent, false);

            holder.nameView = (TextView) singleMallItemRow.findViewById(R.id.txt_mall_name);
            holder.checkView = (ImageView) singleMallItemRow.findViewById(R.id.img_check);
            holder.backgroundView = (ImageView) singleMallItemRow.findViewById(R.id.img_mall_bg);
            holder.selectedOverlay = singleMallItemRow.findViewById(R.id.overlay_selected);
            holder.unavailableOverlay = singleMallItemRow.findViewById(R.id.overlay_not_available);
            singleMallItemRow.setTag(holder);
        } else {
            holder = (MallGridViewHolder) singleMallItemRow.getTag();
        }

        if (mall != null) {
            holder.nameView.setText(mall.getFullName());

            // Builds the drawable name from the key name with hyphens removed; for example, key
            // name "west-gate" gives "img_mall_westgate".
            String backgroundResource = String.format("img_mall_%1$s", mall.getKeyName().replace("-", ""));
            int imageResourceId = D.b(context, backgroundResource);

            // Only a positive result from D.b is applied. Otherwise setImageResource is not
            // called, and the cell keeps whatever image it already shows.
            if (imageResourceId > 0) {
                holder.backgroundView.setImageResource(imageResourceId);
            }

            // Both selection marks are set in each branch so that a recycled cell drops the marks
            // of its previous mall.
            if (mall.isSelected()) {
                holder.checkView.setVisibility(View.VISIBLE);
                holder.selectedOverlay.setVisibility(View.VISIBLE);
                // setMalls already set selectedMall, so it is known before the selected mall's cell
                // is drawn.
                selectedMall = mall;
            } else {
                holder.checkView.setVisibility(View.GONE);
                holder.selectedOverlay.setVisibility(View.GONE);
            }

            // When AppUtils has no saved mall, the marks are hidden even for a flagged mall; this
            // check runs after the flag check, so it wins.
            if (AppUtils.getSelectedMall(context) == null) {
                holder.checkView.setVisibility(View.GONE);
                holder.selectedOverlay.setVisibility(View.GONE);
            }

            // An unavailable mall gets the overlay, no selection marks and no click listener.
            if (!mall.isAvailable()) {
                holder.unavailableOverlay.setVisibility(View.VISIBLE);
                holder.selectedOverlay.setVisibility(View.GONE);
                holder.checkView.setVisibility(View.GONE);
                // Clearing the listener matters for a recycled cell that last showed an available
                // mall.
                singleMallItemRow.setOnClickListener(null);
            } else {
                holder.unavailableOverlay.setVisibility(View.GONE);
                singleMallItemRow.setOnClickListener(new MallSelectListener(this, mall));
            }
        }

        return singleMallItemRow;
    }

    public void setSelectedMall(Mall mall) {
        this.selectedMall = mall;
    }

    public Mall getSelectedMall() {
        return selectedMall;
    }

    public Context getContext() {
        return this.context;
    }

    /**
     * Saves the mall with AppUtils.saveMall and then redraws every cell; it changes neither the
     * selected flags nor selectedMall.
     */
    public void selectMall(Mall mall) {
        AppUtils.saveMall(context, mall);
        notifyDataSetChanged();
    }

    /**
     * Mall Grid item view holder
     */
    static class MallGridViewHolder {
        TextView nameView;
        ImageView checkView, backgroundView;
        View selectedOverlay, unavailableOverlay;
    }
}
