/*
 * Binds a list of story items, and the same row layout also serves car parks. Articles are read
 * through getTitle, getImageURL and getPostedAt; other items through getName, getProfileImage and
 * getStartDate. With no mall selected, the description shows the item's mall name. Each article's
 * or happening's favourite flag and icon follow the favourite maps in the application's
 * DataController, which setFavourite writes. Car park rows are then reshaped to show a page title
 * and to select a mall in the hosting CarParkFragment.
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
import com.braravia.asiamalls.model.ArticleItem;
import com.braravia.asiamalls.model.BaseItem;
import com.braravia.asiamalls.model.CarParkItem;
import com.braravia.asiamalls.model.FavouriteItem;
import com.braravia.asiamalls.model.HappeningItem;

import app.callbacks2.BaseActivity;
import app.dialog2.MembershipDialog;
import app.util.AppUtils;

import java.util.List;

import sg.com.asiamalls.android.R;

public class ArticleListAdapter extends BaseAdapter {
    /**
     * The context must be a BaseActivity for the click listeners and for setFavourite's dialog,
     * and its application context must be a DataController.
     */
    public Context context;
    /**
     * Only the click listeners read the fragment; for car park rows it must be a CarParkFragment.
     */
    public Fragment fragment;
    /**
     * The list may be null, in which case getCount reports 0 and addItems changes nothing.
     */
    public List<? extends BaseItem> items;

    public ArticleListAdapter(final Context context, final List<? extends BaseItem> items, final Fragment inFragment) {
        this.context = context;
        this.items = items;
        this.fragment = inFragment;
    }

    /**
     * These static accessors let the click listeners in this package reach the adapter's context
     * and fragment.
     */
    public static Context getContext(final ArticleListAdapter adapter) {
        return adapter.context;
    }

    public static Fragment getFragment(final ArticleListAdapter adapter) {
        return adapter.fragment;
    }

    @Override
    public int getCount() {
        return this.items != null ? this.items.size() : 0;
    }

    @Override
    public Object getItem(final int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(final int position) {
        // Every row reports id 0, so ids do not tell items apart.
        return 0;
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        ArticleViewHolder holder;
        View rowView;

        final BaseItem item = this.items.get(position);

        // A new row is inflated and its views are cached in a holder stored as the row's tag. A
        // recycled row reuses that holder, so each bind must set every view state it relies on.
        if (convertView == null) {
            holder = new ArticleViewHolder();
            final LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.item_row, parent, false);
            holder.titleView = (TextView) rowView.findViewById(R.id.txt_article_row_title);
            holder.descView = (TextView) rowView.findViewById(R.id.txt_article_row_desc);
            holder.imageView = (ImageView) rowView.findViewById(R.id.img_article);
            holder.favouriteIcon = (ImageView) rowView.findViewById(R.id.img_icon_favourite);
            holder.separatorView = rowView.findViewById(R.id.view_separator);
            holder.tempImageView = (ImageView) rowView.findViewById(R.id.img_temp);
            // The favourite icon is set visible only when a row is first inflated.
            holder.favouriteIcon.setVisibility(View.VISIBLE);
            rowView.setTag(holder);
        }
        else {
            holder = (ArticleViewHolder) convertView.getTag();
            rowView = convertView;
        }

        // A null item leaves a recycled row showing its earlier content.
        if (item != null) {
            if (item instanceof ArticleItem) {
                holder.titleView.setText(item.getTitle());
                holder.tempImageView.setVisibility(View.GONE);
                // With no selected mall, the row shows the mall's full name, looked up by mall id
                // in DataController.mallsById, or an empty string when the id is absent. With a
                // mall selected, it shows getPostedAt instead.
                if (AppUtils.getSelectedMall(this.context) == null) {
                    holder.descView.setText(((DataController) this.context.getApplicationContext()).mallsById.containsKey(item.getMallId()) ? ((DataController) this.context
                            .getApplicationContext()).mallsById.get(item.getMallId()).getFullName() : "");
                }
                else {
                    holder.descView.setText(item.getPostedAt());
                }

                // A blank image URL still goes through the same request sequence, built from the
                // placeholder resource instead of a URL.
                if (!AppUtils.isBlank(item.getImageURL())) {
                    final c.w.a.J request = c.w.a.D.a(this.context).a(item.getImageURL());
                    request.a(R.mipmap.img_placeholder_small);
                    request.e = true;
                    request.a();
                    request.a(holder.imageView, null);
                }
                else {
                    final c.w.a.J request = c.w.a.D.a(this.context).a(R.mipmap.img_placeholder_small);
                    request.e = true;
                    request.a();
                    request.a(holder.imageView, null);
                }
            }
            else {
                holder.titleView.setText(item.getName());
                holder.tempImageView.setVisibility(View.GONE);
                if (AppUtils.getSelectedMall(this.context) == null) {
                    // Car parks show no mall name when no mall is selected.
                    if (item instanceof CarParkItem) {
                        holder.descView.setText("");
                    }
                    else {
                        holder.descView.setText(((DataController) this.context.getApplicationContext()).mallsById.containsKey(item.getMallId()) ? ((DataController) this.context
                                .getApplicationContext()).mallsById.get(item.getMallId()).getFullName() : "");
                    }
                }
                else {
                    holder.descView.setText(item.getStartDate());
                }

                if (!AppUtils.isBlank(item.getProfileImage())) {
                    // For car parks, this bundled image from getImageResources is followed by the
                    // car park block below, which requests the profile image into the same view.
                    if (item instanceof CarParkItem) {
                        holder.imageView.setImageResource(((CarParkItem) item).getImageResources());
                    }
                    else {
                        final c.w.a.J request = c.w.a.D.a(this.context).a(item.getProfileImage());
                        request.a(R.mipmap.img_placeholder_small);
                        request.e = true;
                        request.a();
                        request.a(holder.imageView, null);
                    }
                }
                else {
                    final c.w.a.J request = c.w.a.D.a(this.context).a(R.mipmap.img_placeholder_small);
                    request.e = true;
                    request.a();
                    request.a(holder.imageView, null);
                }
            }

            // The icon and the item's own flag, which a tap flips, follow DataController's
            // favourite maps. Only articles and happenings are checked, so other types keep
            // whatever icon the recycled row had.
            if (item instanceof ArticleItem) {
                // The flag is set from the map before the icon is chosen. A flag flipped by
                // FavouriteClickListener without a matching map change, as when no profile is
                // stored, is therefore reset on the next bind.
                item.setFavourited(((DataController) this.context.getApplicationContext()).blogFavourites.containsKey(item.getId()));
                if (((DataController) this.context.getApplicationContext()).blogFavourites.containsKey(item.getId())) {
                    holder.favouriteIcon.setImageResource(R.mipmap.img_icon_favourite_gold);
                }
                else {
                    holder.favouriteIcon.setImageResource(R.mipmap.img_icon_favourite_gold_outline);
                }
            }
            else if (item instanceof HappeningItem) {
                // Happenings follow the same rule, checked against happeningFavourites.
                item.setFavourited(((DataController) this.context.getApplicationContext()).happeningFavourites.containsKey(item.getId()));
                if (((DataController) this.context.getApplicationContext()).happeningFavourites.containsKey(item.getId())) {
                    holder.favouriteIcon.setImageResource(R.mipmap.img_icon_favourite_gold);
                }
                else {
                    holder.favouriteIcon.setImageResource(R.mipmap.img_icon_favourite_gold_outline);
                }
            }

            // The last row hides its separator: with 5 items, position 4 gets GONE and positions 0
            // to 3 get VISIBLE.
            final int totalItems = this.items != null ? this.items.size() : 0;
            holder.separatorView.setVisibility(position == totalItems - 1 ? View.GONE : View.VISIBLE);
            // New listeners are attached on every bind, so a recycled row acts on its current
            // item.
            holder.favouriteIcon.setOnClickListener(new FavouriteClickListener(this, item));
            rowView.setOnClickListener(new StoryClickListener(this, item));

            // Car park rows override the generic bind: the page title replaces the name, the
            // favourite icon and description are hidden, and a tap selects a mall instead of
            // opening details.
            if (item instanceof CarParkItem) {
                holder.titleView.setText(item.getPageTitle());
                holder.favouriteIcon.setVisibility(View.GONE);
                rowView.setOnClickListener(new PageTitleClickListener(this, item));
                holder.descView.setVisibility(View.GONE);

                // Without a profile image, tempImageView shows the getImageResources resource and
                // imageView is hidden. With one, imageView is shown and requested from the URL
                // instead.
                if (AppUtils.isBlank(item.getProfileImage())) {
                    holder.imageView.setVisibility(View.GONE);
                    holder.tempImageView.setVisibility(View.VISIBLE);
                    holder.tempImageView.setImageResource(((CarParkItem) item).getImageResources());
                }
                else {
                    holder.imageView.setVisibility(View.VISIBLE);
                    holder.tempImageView.setVisibility(View.GONE);
                    final c.w.a.J request = c.w.a.D.a(this.context).a(item.getProfileImage());
                    request.a(R.mipmap.img_placeholder_small);
                    request.e = true;
                    request.a();
                    request.a(holder.imageView, null);
                }
            }
            else {
                // Other rows bring back the description that a recycled car park row hid.
                holder.descView.setVisibility(View.VISIBLE);
            }
        }

        return rowView;
    }

    /**
     * Appends to the current list in place, so that list must accept additions. Any exception,
     * such as from a null list, is printed and notifyDataSetChanged is skipped.
     */
    public void addItems(final List<? extends BaseItem> items) {
        try {
            ((List<BaseItem>) this.items).addAll(items);
            notifyDataSetChanged();
        }
        catch (final Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The state argument is the new favourite value. With a stored profile, an article is added to
     * or removed from DataController and blogFavourites, and a happening likewise with
     * happeningFavourites; other types change nothing. Without a profile, a MembershipDialog is
     * shown on the context, which must be a BaseActivity. The list is refreshed in every case.
     */
    public static void setFavourite(final ArticleListAdapter adapter, final boolean state, final BaseItem item) {
        if (AppUtils.getProfile(adapter.context) != null) {
            if (item instanceof ArticleItem) {
                // Adding stores a new empty FavouriteItem under the id, since getView checks only
                // the key.
                if (state) {
                    ((DataController) adapter.context.getApplicationContext()).addFavourite(item.getId(), item);
                    ((DataController) adapter.context.getApplicationContext()).blogFavourites.put(item.getId(), new FavouriteItem());
                }
                else {
                    ((DataController) adapter.context.getApplicationContext()).removeFavourite(item.getId(), item);
                    ((DataController) adapter.context.getApplicationContext()).blogFavourites.remove(item.getId());
                }
            }
            else if (item instanceof HappeningItem) {
                if (state) {
                    ((DataController) adapter.context.getApplicationContext()).addFavourite(item.getId(), item);
                    ((DataController) adapter.context.getApplicationContext()).happeningFavourites.put(item.getId(), new FavouriteItem());
                }
                else {
                    ((DataController) adapter.context.getApplicationContext()).removeFavourite(item.getId(), item);
                    ((DataController) adapter.context.getApplicationContext()).happeningFavourites.remove(item.getId());
                }
            }
        }
        else {
            final MembershipDialog dialog = new MembershipDialog((BaseActivity) adapter.context);
            dialog.show();
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * Holds the views looked up once per inflated row and kept in the row's tag.
     */
    static class ArticleViewHolder {
        public TextView titleView;
        public TextView descView;
        public ImageView imageView;
        public ImageView favouriteIcon;
        public ImageView tempImageView;
        public View separatorView;
    }
}
