/*
 * Feeds a list view with store rows. Each row shows the store name, its mall's full name with the
 * shop lot number, and an image, and the divider is hidden under the last row. Rows are recycled
 * through a view holder kept in the view tag, so child views are looked up only when a row is
 * first inflated. Tapping a row hands the store to the hosting BaseActivity's openStoreDetails.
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
import com.braravia.asiamalls.model.Store;

import java.util.List;

import app.util.AppUtils;
import sg.com.asiamalls.android.R;

/**This is the adapter for the store list view
 */
public class StoreAdapter extends BaseAdapter {

    public Context context;
    // data list
    public List<Store> stores;

    public StoreAdapter(Context context, List<Store> stores, Fragment parent) {
        this.context = context;
        this.stores = stores;
    }

    public static Context getContext(StoreAdapter adapter) {
        return adapter.context;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view shows no rows.
        return stores != null ? stores.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Unlike getCount, this needs a non-null list and a position from 0 to size-1.
        return stores.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }


    /**
     * Caches a row's child views so that recycled rows skip the findViewById lookups.
     */
    static class StoreViewHolder {
        public TextView title;
        public TextView description;
        public ImageView image;
        public ImageView favouriteIcon;
        public View separator;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Store store = stores.get(position);
        StoreAdapter.StoreViewHolder storeViewHolder;
        if (convertView == null) {
            storeViewHolder = new StoreAdapter.StoreViewHolder();
            //init layout
            LayoutInflater layoutInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.item_row, parent, false);
            storeViewHolder.title = (TextView) convertView.findViewById(R.id.txt_article_row_title);
            storeViewHolder.description = (TextView) convertView.findViewById(R.id.txt_article_row_desc);
            storeViewHolder.image = (ImageView) convertView.findViewById(R.id.img_article);
            storeViewHolder.favouriteIcon = (ImageView) convertView.findViewById(R.id.img_icon_favourite);
            storeViewHolder.separator = convertView.findViewById(R.id.view_separator);
            storeViewHolder.favouriteIcon.setVisibility(View.VISIBLE);
            // The else branch recovers the holder from this tag when the list view hands back a
            // recycled row.
            convertView.setTag(storeViewHolder);
        } else {
            //reuse the old view
            storeViewHolder = (StoreAdapter.StoreViewHolder) convertView.getTag();
        }

        // For a null entry the row keeps whatever it showed before, including the previous click
        // listener.
        if (store != null) {
            storeViewHolder.title.setText(store.getName());
            // The store's mall id must be a key in DataController.instance.mallsById, and the text
            // reads as "<mall full name>, <lot no>".
            storeViewHolder.description.setText(String.format("%1$s, %2$s", DataController.instance.mallsById.get(store.getMallId()).getFullName(), store.getShopLotNo()));

            // An IllegalArgumentException from this chain is only printed, and the image view is
            // handed to the chain again below.
            try {

                c.w.a.J imageLoader = c.w.a.D.a(context).a(store.getImageURL());
                imageLoader.e = true;
                imageLoader.a();
                imageLoader.a(
                        storeViewHolder.image, null);
            } catch (IllegalArgumentException x) {
                x.printStackTrace();
            }
            // hide the favourite icon
            storeViewHolder.favouriteIcon.setVisibility(View.GONE);

            // set the separator
            storeViewHolder.separator.setVisibility(position == (stores != null ? stores.size() : 0) - 1 ? View.GONE : View.VISIBLE);

            // A non-blank URL is passed together with R.mipmap.img_placeholder_small, and a blank
            // one is replaced by that placeholder resource alone.
            if (!AppUtils.isBlank(store.getImageURL())) {
                c.w.a.J imageLoader = c.w.a.D.a(context).a(store.getImageURL());
                imageLoader.a(R.mipmap.img_placeholder_small);
                imageLoader.e = true;
                imageLoader.a();
                imageLoader.a(
                        storeViewHolder.image, null);
            } else {
                c.w.a.J imageLoader = c.w.a.D.a(context).a(R.mipmap.img_placeholder_small);
                imageLoader.e = true;
                imageLoader.a();
                imageLoader.a(
                        storeViewHolder.image, null);
            }

            // A fresh listener on each bind ties the click to the store shown now, not to the
            // store a recycled row held before.
            StoreClickListener listener = new StoreClickListener(this, store);
            convertView.setOnClickListener(listener);
        }

        return convertView;
    }

    /** Opens the tapped store's details. */
    public static class StoreClickListener implements View.OnClickListener {
        public final StoreAdapter adapter;
        public final Store store;

        public StoreClickListener(StoreAdapter adapter, Store store) {
            this.adapter = adapter;
            this.store = store;
        }

        /**
         * The adapter's context must be an app.callbacks2.BaseActivity, or the click throws
         * ClassCastException.
         */
        @Override
        public void onClick(View view) {
            ((app.callbacks2.BaseActivity) adapter.context).openStoreDetails(store);
        }
    }
}
