/*
 * Binds a list of HappeningItem rows into the item_row layout, showing a name, a location line
 * prefixed with the mall name, a picture, a favourite icon and a separator. Row views are recycled
 * through a holder kept as the tag. Each bind reads DataController's mall map and
 * happeningFavourites and attaches HappeningFavouriteListener and HappeningClickListener2. The
 * favourite listener calls toggleFavourite, which stores the change or asks for membership, then
 * refreshes the list so the icon is redrawn from happeningFavourites.
 */
package app.ui.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.braravia.asiamalls.DataController;
import com.braravia.asiamalls.model.BaseItem;
import com.braravia.asiamalls.model.FavouriteItem;
import com.braravia.asiamalls.model.HappeningItem;
import com.braravia.asiamalls.model.Mall;

import java.util.List;

import app.callbacks2.BaseActivity;
import app.dialog2.MembershipDialog;
import app.util.AppUtils;
import c.w.a.D;
import c.w.a.J;
import common.helper.AuthHeaderBuilder;
import sg.com.asiamalls.android.R;

public class HappeningAdapter2 extends BaseAdapter {

    /**
     * May be null; getCount then reports 0, so no rows are requested.
     */
    public List<HappeningItem> items;
    public Context context;
    /**
     * Passed on to openItemDetails through getFragment when a row is tapped.
     */
    public Fragment fragment;

    public HappeningAdapter2(Context context, List<HappeningItem> happenings, Fragment fragment) {
        this.context = context;
        this.items = happenings;
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HappeningViewHolder holder;

        HappeningItem item = items.get(position);

        // On first use the row is inflated and its children are found once into the holder stored
        // as the tag. Recycled rows reuse that holder.
        if (convertView == null) {
            holder = new HappeningViewHolder();
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_row, parent, false);
            holder.title = (TextView) convertView.findViewById(R.id.txt_article_row_title);
            holder.description = (TextView) convertView.findViewById(R.id.txt_article_row_desc);
            holder.image = (ImageView) convertView.findViewById(R.id.img_article);
            holder.favouriteIcon = (ImageView) convertView.findViewById(R.id.img_icon_favourite);
            holder.separator = convertView.findViewById(R.id.view_separator);
            holder.favouriteIcon.setVisibility(View.VISIBLE);

            convertView.setTag(holder);
        }
        else{
            holder = (HappeningViewHolder) convertView.getTag();
        }

        if(item != null){

            holder.title.setText(item.getName());
            // Becomes "mall full name" plus the concatenated location when mallsById knows the
            // item's mall. With a blank location it is just the mall name, and String.valueOf
            // renders a null name as "null". Without a mall match the location alone is shown.
            String happeningText = item.getLocation();

            // The null and empty checks keep the lookup from running before DataController holds
            // malls.
            if (((DataController) context.getApplicationContext()).mallsById != null) {
                if (!((DataController) context.getApplicationContext()).mallsById.isEmpty()) {
                    int mall_id = item.getMallId();
                    Mall mall = ((DataController) context.getApplicationContext()).mallsById.get(mall_id);
                    if (mall != null) {
                        if (!AppUtils.isBlank(happeningText)) {
                            happeningText = mall.getFullName() + AuthHeaderBuilder.concat(", ", happeningText);
                        }
                        else {
                            happeningText = String.valueOf(mall.getFullName());
                        }
                    }
                }
            }
            holder.description.setText(happeningText);

            // Targets holder.image, which the profile-image or placeholder request below also
            // targets.
            J request = D.a(context).a(item.getImageURL());
            request.e = true;
            request.a();
            request.a(holder.image,null);

            // The icon state and the item's own flag, which the listener flips, are read from
            // happeningFavourites by item id. After the refresh the icon follows the shared map.
            holder.favouriteIcon.setVisibility(View.VISIBLE);
            // set favorite or un-favorite
            item.setFavourited(((DataController)context.getApplicationContext()).happeningFavourites.containsKey(item.getId()));

            // Gold filled when the item id is a key in happeningFavourites, outlined otherwise. It
            // is set on every bind so recycled rows do not keep a stale icon.
            if (((DataController)context.getApplicationContext()).happeningFavourites.containsKey(item.getId())) {
                holder.favouriteIcon.setImageResource(R.mipmap.img_icon_favourite_gold);
            } else {
                holder.favouriteIcon.setImageResource(R.mipmap.img_icon_favourite_gold_outline);
            }

            // Hides the separator only on the last row. With 3 items, position 2 equals 3 - 1 and
            // gets GONE, while positions 0 and 1 stay VISIBLE.
            holder.separator.setVisibility(position == (items != null ? items.size() : 0) - 1 ? View.GONE  : View.VISIBLE);

            // A blank profile image requests the small placeholder resource instead.
            if (!AppUtils.isBlank(item.getProfileImage())) {
                J request1 = D.a(context).a(item.getProfileImage());
                request1.a(R.mipmap.img_placeholder_small);
                request1.e = true;
                request1.a();
                request1.a(holder.image,null);

            } else {
                //load placeholder
                J request1 = D.a(context).a(R.mipmap.img_placeholder_small);
                request1.e = true;
                request1.a();
                request1.a(holder.image,null);
            }
            // Listeners are recreated per bind so a recycled row acts on the item now shown.
            holder.favouriteIcon.setOnClickListener(new HappeningFavouriteListener(this, item));

            convertView.setOnClickListener(new HappeningClickListener2(this, item));
        }
        return convertView;
    }

    /**
     * With a profile, true calls addFavourite and puts the id into happeningFavourites with an
     * empty FavouriteItem; false calls removeFavourite and removes the id. Without a profile a
     * MembershipDialog is shown, which requires the context to be a BaseActivity. As getView
     * re-reads the flag from happeningFavourites, an unsaved toggle shows the previous state after
     * the refresh.
     */
    public static void toggleFavourite( HappeningAdapter2 adapter, boolean favourited, BaseItem item) {
        // whenever favorite is clicked we need to set user preference accordingly
        if (AppUtils.getProfile(adapter.context) != null) {
            if (favourited) {
                ((DataController)adapter.context.getApplicationContext()).addFavourite(item.getId(), item);
                ((DataController)adapter.context.getApplicationContext()).happeningFavourites.put(item.getId(),new FavouriteItem());
            } else {
                ((DataController)adapter.context.getApplicationContext()).removeFavourite(item.getId(), item);
                ((DataController)adapter.context.getApplicationContext()).happeningFavourites.remove(item.getId());
            }
        } else {
            MembershipDialog dialog = new MembershipDialog((BaseActivity) adapter.context);
            dialog.show();
        }
        adapter.notifyDataSetChanged();
    }


    /**
     * Holds the child views found once at inflation.
     */
    static class HappeningViewHolder {

        public TextView title;
        public ImageView image;
        public TextView description;
        public View separator;
        public ImageView favouriteIcon;
    }

    /**
     * Static accessors used by the listeners that hold this adapter.
     */
    public static Fragment getFragment(HappeningAdapter2 adapter) {
        return adapter.fragment;

    }

    public static Context getContext(HappeningAdapter2 adapter) {
        return adapter.context;
    }
}
