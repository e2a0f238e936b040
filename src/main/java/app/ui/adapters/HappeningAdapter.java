/*
 * Binds a list of HappeningItem objects to search-result rows, reusing inflated rows through a
 * HappeningViewHolder kept in each row's tag. getView gives each item one of two looks. An item
 * with a blank name becomes an unclickable "Events" header. Any other item becomes a clickable
 * result row showing its name, its mall's full name and an icon. The mall name is looked up in the
 * application's DataController by the item's mall id. Taps go to a HappeningClickListener, which
 * reads the context back through getContext.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.braravia.asiamalls.DataController;
import com.braravia.asiamalls.model.HappeningItem;

import java.util.List;

import app.util.AppUtils;
import c.w.a.D;
import c.w.a.J;
import sg.com.asiamalls.android.R;

public class HappeningAdapter extends BaseAdapter {
    /**
     * Stored as given, not copied, so changes to the caller's list appear once the adapter is told
     * the data changed.
     */
    private List<HappeningItem> items;
    private Context context;

    public HappeningAdapter(Context context, List<HappeningItem> itemList) {
        this.context = context;
        this.items = itemList;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A position past the end returns convertView unchanged, which is null when no row is
        // being recycled.
        if (position > items.size() - 1)
            return convertView;

        HappeningItem item = items.get(position);
        View singleSearchItemRow = convertView;
        HappeningViewHolder holder = null;

        // No recycled row: inflate search_list_row and cache its child views in a new holder on
        // the row's tag, so later binds skip findViewById.
        if (convertView == null) {
            final LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            holder = new HappeningViewHolder();

            singleSearchItemRow = inflater.inflate(R.layout.search_list_row, parent, false);

            holder.titleView = (TextView) singleSearchItemRow.findViewById(R.id.txt_search_result_title);
            holder.descriptionView = (TextView) singleSearchItemRow.findViewById(R.id.txt_search_result_desc);
            holder.secondDescriptionView = (TextView) singleSearchItemRow.findViewById(R.id.txt_search_result_desc2);
            holder.dotSeparatorView = singleSearchItemRow.findViewById(R.id.dot_separator_view);
            holder.iconView = (ImageView) singleSearchItemRow.findViewById(R.id.img_left_icon);
            holder.separatorView = singleSearchItemRow.findViewById(R.id.view_separator);
            holder.progressBar = (ProgressBar) singleSearchItemRow.findViewById(R.id.search_progress_bar);
            singleSearchItemRow.setTag(holder);
        } else {
            // A recycled row carries the holder that was set when it was inflated.
            holder = (HappeningViewHolder) singleSearchItemRow.getTag();
        }

        // A null item binds nothing, so a recycled row keeps showing whatever it last held.
        if (item != null) {
            // Header case: every view except the title is hidden and the click listener is
            // removed, because a recycled row may still carry a result's listener and visible
            // views.
            if (AppUtils.isBlank(item.getName())) {
                holder.titleView.setVisibility(View.VISIBLE);
                holder.titleView.setText("Events");
                singleSearchItemRow.setOnClickListener(null);
                singleSearchItemRow.setClickable(false);
                holder.descriptionView.setVisibility(View.GONE);
                holder.iconView.setVisibility(View.GONE);
                holder.separatorView.setVisibility(View.GONE);
                holder.progressBar.setVisibility(View.GONE);
                holder.secondDescriptionView.setVisibility(View.GONE);
                holder.dotSeparatorView.setVisibility(View.GONE);
            } else {
                // Result case: each visibility is set explicitly because the row may have been a
                // header the last time it was bound.
                holder.separatorView.setVisibility(View.VISIBLE);
                holder.descriptionView.setVisibility(View.VISIBLE);
                holder.iconView.setVisibility(View.VISIBLE);
                holder.titleView.setVisibility(View.VISIBLE);
                holder.titleView.setText(item.getName());
                holder.progressBar.setVisibility(View.GONE);
                holder.secondDescriptionView.setVisibility(View.GONE);
                holder.dotSeparatorView.setVisibility(View.GONE);
                // Casts the application context to DataController and looks up the item's mall id
                // in mallsById; the call throws unless the application is a DataController and the
                // map holds that id.
                holder.descriptionView.setText(((DataController)context.getApplicationContext()).mallsById.get(item.getMallId()).getFullName());

                // With a profile image, the request loads that image, with the placeholder passed
                // to request.a. Without one, it loads the placeholder resource itself, so the icon
                // is replaced either way.
                if (!AppUtils.isBlank(item.getProfileImage())) {
                    J request = D.a(context).a(item.getProfileImage());
                    request.a(R.mipmap.img_placeholder_small);
                    request.e = true;
                    request.a();
                    request.a(holder.iconView, null);
                } else {
                    J request = D.a(context).a(R.mipmap.img_placeholder_small);
                    request.e = true;
                    request.a();
                    request.a(holder.iconView, null);
                }

                // A new listener per bind captures this row's current item, so a recycled row
                // never opens the item it showed before.
                singleSearchItemRow.setOnClickListener(new HappeningClickListener(this, item));
            }
        }

        return singleSearchItemRow;
    }

    public Context getContext() {
        return this.context;
    }

    /**
     * Happening view holder
     */
    static class HappeningViewHolder {
        TextView titleView, descriptionView, secondDescriptionView;
        ImageView iconView;
        ProgressBar progressBar;
        View separatorView, dotSeparatorView;
    }
}
