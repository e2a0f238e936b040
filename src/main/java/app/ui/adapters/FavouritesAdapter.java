/*
 * List adapter for favourites grouped into sections. One flat list holds both header rows and
 * content rows, and a set of positions marks which entries are headers. getView and
 * getItemViewType both read that set, so a row view is inflated from the header or content layout
 * and only reused for a row of the same kind. Content rows open the item's detail screen on tap.
 * Header rows show the category title and an optional See All link that opens the listing for that
 * type.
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

import app.util.AppUtils;

import c.w.a.D;
import c.w.a.J;

import com.braravia.asiamalls.DataController;
import com.braravia.asiamalls.model.FavouriteItem;

import java.util.ArrayList;
import java.util.TreeSet;

import sg.com.asiamalls.android.R;

public class FavouritesAdapter extends BaseAdapter {

    public Fragment fragment;
    public Context context;
    /**
     * Header entries and content entries share this list. Nothing in this class adds to it, so
     * callers fill it and then notify the adapter.
     */
    public ArrayList<FavouriteItem> items = new ArrayList<FavouriteItem>();
    /**
     * Positions in items that render as section headers. Each must be a valid index into items,
     * and the entry there supplies the category title and the show-all flag.
     */
    public TreeSet<Integer> sectionHeaders = new TreeSet<Integer>();

    public LayoutInflater inflater;


    /**
     * Header rows fill only sectionTitleView and seeAllView, and content rows fill only the other
     * three. The unused fields stay null for that view.
     */
    public static class ViewHolder {
        TextView titleView;
        TextView descView;
        TextView seeAllView;
        TextView sectionTitleView;
        ImageView imageView;
    }


    public FavouritesAdapter(Context context, Fragment fragment) {
        this.context = context;
        this.fragment = fragment;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    protected Fragment getFragment() {
        return fragment;
    }

    protected Context getContext() {
        return context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids are positions, so they shift whenever entries are inserted or removed above a row.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        // Decides the layout for this row. It must agree with getItemViewType, so a recycled
        // header view never reaches the content branch, where its titleView would be null.
        boolean mustShowSectionHeader = sectionHeaders.contains(position);
        final FavouriteItem item = items.get(position);

        if (convertView == null) {
            holder = new ViewHolder();
            if(mustShowSectionHeader){
                if (mustShowSectionHeader) {
                    convertView = inflater.inflate(R.layout.section_header_row, null);
                    holder.sectionTitleView = (TextView) convertView.findViewById(R.id.txt_type_title);
                    holder.seeAllView = (TextView) convertView.findViewById(R.id.txt_see_all);
                }
            }else{
                convertView = inflater.inflate(R.layout.item_row, null);
                holder.titleView = (TextView) convertView.findViewById(R.id.txt_article_row_title);
                holder.descView = (TextView) convertView.findViewById(R.id.txt_article_row_desc);
                holder.imageView = (ImageView) convertView.findViewById(R.id.img_article);

            }
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        if(!mustShowSectionHeader){

            // Looks up the mall's full name in the application's mall map. An unknown mall id
            // gives an empty string.
            String mallName = ((DataController) context.getApplicationContext()).mallsById.containsKey(item.getMallId()) ? ((DataController) context.getApplicationContext()).mallsById
                .get(item.getMallId()).getFullName()
                : "";

            // Items with a story type id above zero use the profile image and show the mall name
            // as the description. Otherwise the image URL and the posting time are used; for
            // example, storyTypeId 0 shows getPostedAt().
            String imageUrl = item.getStoryTypeId() > 0 ? item.getProfileImage() : item.getImageURL();
            holder.titleView.setText(item.getPageTitle());

            holder.descView.setText((item.getStoryTypeId() > 0)?mallName : item.getPostedAt());

            // A blank URL makes the request from the small placeholder resource instead of from
            // the URL.
            if(!AppUtils.isBlank(imageUrl)) {
                J imageRequest = D.a(context).a(imageUrl);
                imageRequest.a(R.mipmap.img_placeholder_small);
                imageRequest.e = true;
                imageRequest.a();
                imageRequest.a(holder.imageView, null);
            }else{
                J imageRequest = D.a(context).a(R.mipmap.img_placeholder_small);
                imageRequest.e = true;
                imageRequest.a();
                imageRequest.a(holder.imageView, null);
            }

            // A new listener is attached on every bind, so a recycled view opens the item now at
            // this position.
            convertView.setOnClickListener(new FavouriteArticleClickListener(this,item));


        }else{
            holder.sectionTitleView.setText(item.getCategoryTitle());

            // Visibility is set on every bind because a recycled header may have shown the link
            // for another section.
            holder.seeAllView.setVisibility((item.isDisplayShowAll())? View.VISIBLE : View.GONE);
            holder.seeAllView.setOnClickListener(new FavouriteSeeAllClickListener(this,item));

        }

        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        // Two view types, matching the 0 and 1 returned below. The list keeps a separate recycling
        // pool for each.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return sectionHeaders.contains(position) ? 1 : 0;
    }



}
