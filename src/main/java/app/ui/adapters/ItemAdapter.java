/*
 * List adapter that shows generic items in a single row layout, with a title, a separator hidden
 * on the last row, and a click handler per row. Car park items get a different click handler and
 * show either a bundled image or a fallback view, chosen by their image resource id. The static
 * accessors expose the context and fragment to code that holds an adapter reference.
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

import com.braravia.asiamalls.model.BaseItem;
import com.braravia.asiamalls.model.CarParkItem;

import java.util.List;

import sg.com.asiamalls.android.R;

public class ItemAdapter extends BaseAdapter {

	public Context context;
	/**
	 * May be null, which getCount treats as an empty list.
	 */
	public List<? extends BaseItem> items;
    public Fragment fragment;

	public ItemAdapter(Context context, List<? extends BaseItem> items, Fragment fragment) {
		this.context = context;
		this.items = items;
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
		ViewHolder holder;

		BaseItem item = items.get(position);
        // if first time, inflate and setup holder pattern
		if (convertView == null) {
			holder = new ViewHolder();

            	LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    			// Passing parent with attachToRoot false gives the row the list's layout params
    			// without adding it to the parent.
    			convertView = inflater.inflate(R.layout.item_row, parent, false);
    			holder.titleView = (TextView) convertView.findViewById(R.id.txt_article_row_title);
                holder.descView = (TextView) convertView.findViewById(R.id.txt_article_row_desc);
    			holder.imageView = (ImageView) convertView.findViewById(R.id.img_article);
                holder.favouriteIconView = (ImageView) convertView.findViewById(R.id.img_icon_favourite);
                holder.separatorView = convertView.findViewById(R.id.view_separator);
                holder.tempView = (ImageView) convertView.findViewById(R.id.img_temp);
                // The favourite icon is shown on inflate, but each bind of a non-null item hides
                // it again.
                holder.favouriteIconView.setVisibility(View.VISIBLE);

			// set tag for handling canceled views
			convertView.setTag(holder);
		} else {
			// view already defined, retrieve view holder
			holder = (ViewHolder) convertView.getTag();
		}

        if(item != null) {
            holder.titleView.setText(item.getName());

            holder.tempView.setVisibility(View.GONE);
            holder.descView.setVisibility(View.GONE);
            holder.favouriteIconView.setVisibility(View.GONE);

            AppUtils.getSelectedMall(context);

        }
        // Hides only the separator under the last row: with 5 items, position 4 gets GONE and
        // positions 0 to 3 get VISIBLE.
        holder.separatorView.setVisibility(position == (items != null ? items.size() : 0) - 1 ? View.GONE : View.VISIBLE);

        //set click listener
        convertView.setOnClickListener(new StoryClickListener2(this,item));

        // Checked after the generic setup, so car park rows overwrite the title with the page
        // title and replace the click listener set just above.
        if(item instanceof CarParkItem){
            holder.titleView.setText(item.getPageTitle());
            holder.favouriteIconView.setVisibility(View.GONE);

            convertView.setOnClickListener(new StoryPageClickListener(this, item));

            CarParkItem emagItem = (CarParkItem)item;
            holder.descView.setVisibility(View.GONE);

            // A resource id of 0 hides the image view and shows tempView instead.
            // setImageResource(0) also clears any image left over from a recycled row.
            if(emagItem.getImageResources() == 0){
                holder.imageView.setVisibility(View.GONE);
                holder.tempView.setVisibility(View.VISIBLE);
                holder.imageView.setImageResource(emagItem.getImageResources());
            }else{
                holder.imageView.setVisibility(View.VISIBLE);
                holder.tempView.setVisibility(View.GONE);
                holder.imageView.setImageResource(emagItem.getImageResources());
            }
        }

		return convertView;
	}

    static class ViewHolder {
        TextView titleView;
        TextView descView;
        ImageView imageView;
        ImageView favouriteIconView;
        View separatorView;
        ImageView tempView;
    }

    protected Context getContext() {
        return context;
    }

    protected Fragment getFragment() {
        return fragment;
    }

    /**
     * Static versions of the two accessors for callers that hold only an adapter reference. They
     * return the same fields as the protected methods.
     */
    public static Context getContext(ItemAdapter adapter) { return adapter.context; }

    public static Fragment getFragment(ItemAdapter adapter) { return adapter.fragment; }
}
