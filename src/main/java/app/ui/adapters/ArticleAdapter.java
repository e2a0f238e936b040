/*
 * Binds a list of ArticleItem rows into the item_row layout, showing a title, a location line
 * prefixed with the mall name, a picture, a favourite icon and a separator. getView reuses row
 * views through a holder kept as the view's tag. It reads mall names and blog favourites from the
 * DataController application object and attaches ArticleFavouriteClickListener and
 * ArticleClickListener to each row. toggleFavourite is the static entry point for a favourite
 * change: it updates the shared favourites, or asks for membership, and then refreshes the list.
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
import com.braravia.asiamalls.model.FavouriteItem;
import com.braravia.asiamalls.model.Mall;

import java.util.List;

import app.callbacks2.BaseActivity;
import app.dialog2.MembershipDialog;
import app.util.AppUtils;
import c.w.a.D;
import c.w.a.J;
import common.helper.AuthHeaderBuilder;
import sg.com.asiamalls.android.R;

public class ArticleAdapter extends BaseAdapter {

    /**
     * May be null; getCount then reports 0, so the list asks for no rows.
     */
    public List<ArticleItem> articles;
    public Context context;
    /**
     * Not used for drawing; it is handed to the click listeners through getFragment.
     */
    public Fragment fragment;

    public ArticleAdapter(Context context, List<ArticleItem> articles, Fragment fragment) {
        this.context = context;
        this.articles = articles;
        this.fragment = fragment;
    }

    /**
     * Static accessors let the listeners in this package reach the adapter's fragment and context
     * through the adapter reference they hold.
     */
    public static Fragment getFragment(ArticleAdapter adapter) {
        return adapter.fragment;
    }

    public static Context getContext(ArticleAdapter adapter) {
        return adapter.context;
    }

    @Override
    public int getCount() {
        return articles != null ? articles.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return articles.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids do not tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ArticleViewHolder holder;
        ArticleItem article = articles.get(position);
        // A new row is inflated and its child views are looked up once into the holder stored as
        // the tag. A recycled row hands that holder back, so findViewById runs only once per row
        // view.
        if (convertView == null) {
            holder = new ArticleViewHolder();
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // attachToRoot is false: parent supplies the layout params, but the list itself
            // attaches the row.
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
            holder = (ArticleViewHolder) convertView.getTag();
        }

        if(article != null){
            holder.title.setText(article.getName());
            // The description starts as the location and gets the mall's full name in front when
            // mallsById has the article's mall. With a blank location only the mall name is shown;
            // String.valueOf turns a null name into the text "null". With no matching mall the
            // location alone is shown.
            String articleText = article.getLocation();

            // Both the null and the empty check must pass before the lookup; until DataController
            // holds a mall map, rows show the plain location.
            if (((DataController) context.getApplicationContext()).mallsById != null) {
                if (!((DataController) context.getApplicationContext()).mallsById.isEmpty()) {
                    int mall_id = article.getMallId();
                    Mall mall = ((DataController) context.getApplicationContext()).mallsById.get(mall_id);
                    if (mall != null) {
                        if (!AppUtils.isBlank(articleText)) {
                            articleText = mall.getFullName() + AuthHeaderBuilder.concat(", ", articleText);
                        }
                        else {
                            articleText = String.valueOf(mall.getFullName());
                        }

                    }
                }
            }
            holder.description.setText(articleText);

            // This request targets holder.image, and the profile-image or placeholder request
            // further down targets the same view.
            J request = D.a(context).a(article.getImageURL());
            request.e = true;
            request.a();
            request.a(holder.image,null);

            // Favourite state (the icon and the article's flag a tap flips) is read from
            // blogFavourites by article id, so after each refresh the icon follows the shared map.
            holder.favouriteIcon.setVisibility(View.VISIBLE);
            // set favorite or un-favorite
            article.setFavourited(((DataController)context.getApplicationContext()).blogFavourites.containsKey(article.getId()));
            // The icon is gold filled when the article id is a key in blogFavourites and outlined
            // otherwise. It is set on every bind because recycled rows keep the previous icon.
            if (((DataController)context.getApplicationContext()).blogFavourites.containsKey(article.getId())) {
                holder.favouriteIcon.setImageResource(R.mipmap.img_icon_favourite_gold);
            } else {
                holder.favouriteIcon.setImageResource(R.mipmap.img_icon_favourite_gold_outline);
            }

            // Hides the separator only on the last row. With 5 articles, position 4 equals 5 - 1
            // and gets GONE; every other position gets VISIBLE, which also resets recycled rows.
            holder.separator.setVisibility(position == (articles != null ? articles.size() : 0) - 1 ? View.GONE  : View.VISIBLE);

            // A blank profile image falls back to requesting the small placeholder resource.
            if (!AppUtils.isBlank(article.getProfileImage())) {
                J request1 = D.a(context).a(article.getProfileImage());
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

            // Listeners are rebuilt on every bind so that a recycled row acts on the article it
            // now shows, not the one it was first inflated for.
            holder.favouriteIcon.setOnClickListener(new ArticleFavouriteClickListener(this, article));
            convertView.setOnClickListener(new ArticleClickListener(this, article));
        }

        return convertView;
    }

    /**
     * With a profile, favourited true calls addFavourite and records the id in blogFavourites with
     * an empty FavouriteItem; false calls removeFavourite and drops the key. Without a profile
     * nothing is stored and a MembershipDialog is shown, which needs the context to be a
     * BaseActivity or the cast throws. Because getView resets each article's flag from
     * blogFavourites, a refused change shows the old icon again after notifyDataSetChanged.
     */
    public static void toggleFavourite(ArticleAdapter adapter, boolean favourited,  BaseItem item) {
        // whenever favorite is clicked we need to set user preference accordingly

        if (AppUtils.getProfile(adapter.context) != null) {
            if (favourited) {

                ((DataController)adapter.context.getApplicationContext()).addFavourite(item.getId(), item);
                ((DataController)adapter.context.getApplicationContext()).blogFavourites.put(item.getId(),new FavouriteItem());

            } else {
                ((DataController)adapter.context.getApplicationContext()).removeFavourite(item.getId(), item);
                ((DataController)adapter.context.getApplicationContext()).blogFavourites.remove(item.getId());

            }
        } else {
            MembershipDialog dialog = new MembershipDialog((BaseActivity) adapter.context);
            dialog.show();
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Holds the child views looked up once when a row is inflated.
     */
    static class ArticleViewHolder {

        public TextView title;
        public ImageView image;
        public TextView description;
        public View separator;
        public ImageView favouriteIcon;
    }
}
