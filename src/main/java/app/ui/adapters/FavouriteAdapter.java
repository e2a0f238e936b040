/*
 * Renders FavouriteItem rows in the shared item_row layout with a title, a secondary line and a
 * picture, and attaches FavouriteItemClickListener for taps. Row views are recycled through a
 * holder kept as the tag. A positive storyTypeId switches the secondary line to the mall name from
 * DataController.mallsById and the picture to the profile image. Any other value shows getPostedAt
 * and the imageURL.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.braravia.asiamalls.DataController;
import com.braravia.asiamalls.model.FavouriteItem;

import java.util.List;

import app.util.AppUtils;
import c.w.a.D;
import c.w.a.J;
import sg.com.asiamalls.android.R;

public class FavouriteAdapter extends BaseAdapter {

    public List<FavouriteItem> items;
    public Context context;

    public FavouriteAdapter(Context context, List<FavouriteItem> items) {
        this.context = context;
        this.items = items;
    }

    public static Context getContext(FavouriteAdapter adapter) {
        return adapter.context;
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
        FavouriteViewHolder holder;
        FavouriteItem item = items.get(position);
        if (convertView == null) {
            holder = new FavouriteViewHolder();
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_row, parent, false);
            holder.title = (TextView) convertView.findViewById(R.id.txt_article_row_title);
            holder.description = (TextView) convertView.findViewById(R.id.txt_article_row_desc);
            holder.image = (ImageView) convertView.findViewById(R.id.img_article);

            convertView.setTag(holder);
        }
        else{
            holder = (FavouriteViewHolder) convertView.getTag();
        }

        if(item != null){

            // Stays empty when mallsById has no entry for the item's mall id, so a positive story
            // type then shows a blank description.
            String mallName = "";
            // Despite its name, this holds the picture location to load: imageURL by default, or
            // the profile image when storyTypeId > 0.
            String id = item.getImageURL();

            if(item.getStoryTypeId() > 0)
                id = item.getProfileImage();

            if((((DataController)context.getApplicationContext()).mallsById.containsKey(item.getMallId())))
            mallName = ((DataController) context.getApplicationContext()).mallsById.get(item.getMallId()).getFullName();

            holder.title.setText(item.getPageTitle());
            holder.description.setText(item.getStoryTypeId() > 0 ? mallName : item.getPostedAt());

            // A blank location, for example a missing profile image on a story-type item, loads
            // the small placeholder instead.
            if (!AppUtils.isBlank(id)) {
                J request = D.a(context).a(id);
                request.a(R.mipmap.img_placeholder_small);
                request.e = true;
                request.a();
                request.a(holder.image,null);

            } else {
                //load placeholder
                J request = D.a(context).a(R.mipmap.img_placeholder_small);
                request.e = true;
                request.a();
                request.a(holder.image,null);
            }
        }

        // Set outside the null check, so a null item still gets a listener, which carries null.
        convertView.setOnClickListener(new FavouriteItemClickListener(this,item));

        return convertView;
    }

    static class FavouriteViewHolder {

        public TextView title;
        public ImageView image;
        public TextView description;
    }
}
