/*
 * Supplies promotion cells to a grid through BaseAdapter, recycling views with a holder kept in
 * the tag. Each bound cell shows the promotion's image or a placeholder, its subtitle in the
 * store-title field, its title, and its points formatted with a " points" suffix. Taps go to a
 * PromotionClickListener, which reads the context and the PromotionFragment back through the
 * static getters to start the detail screen.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.screens.PromotionFragment;

import app.util.AppUtils;

import com.braravia.asiamalls.model.Promotion;

import java.util.List;

import sg.com.asiamalls.android.R;

public class PromotionGridAdapter extends BaseAdapter {

    public List<Promotion> promotions;
    public Context context;
    /**
     * The fragment that launches the detail activity for a result; when it is null, taps still log
     * but open nothing.
     */
    public PromotionFragment listener;

    public PromotionGridAdapter(Context context, List<Promotion> promotions, PromotionFragment listener) {
        this.context = context;
        this.promotions = promotions;
        this.listener = listener;
    }

    static class PromotionViewHolder {
        public ImageView image;
        public TextView title;
        public TextView subtitle;
        public TextView storeTitle;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return promotions != null ? promotions.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return promotions.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final Promotion promotion = promotions.get(i);
        PromotionViewHolder holder = null;
        // A new view is inflated and has its children looked up once; a recycled view reuses the
        // holder from its tag.
        if (view == null) {
            holder = new PromotionViewHolder();
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.promotion_gridview_item, viewGroup, false);
            holder.image = (ImageView) view.findViewById(R.id.img_bg);
            holder.title = (TextView) view.findViewById(R.id.txt_widget_title);
            holder.subtitle = (TextView) view.findViewById(R.id.txt_widget_subtitle);
            holder.storeTitle = (TextView) view.findViewById(R.id.store_title_text_view);
            view.setTag(holder);
        } else {
            holder = (PromotionViewHolder) view.getTag();
        }
        if (promotion != null) {
            // A null or empty URL falls through to the placeholder-only request.
            if (promotion.getImageUrl() != null && promotion.getImageUrl().length() > 0) {
                c.w.a.J request = c.w.a.D.a(context).a(promotion.getImageUrl());
                request.a(R.mipmap.img_placeholder_big);
                request.a(holder.image, null);
            } else {
                c.w.a.J request = c.w.a.D.a(context).a(R.mipmap.img_placeholder_big);
                request.e = true;
                request.b();
                request.a(holder.image, null);
            }
            // The promotion's subtitle goes into the store-title view, while the subtitle view
            // holds the points text.
            holder.storeTitle.setText(promotion.getSubTitle());

            holder.title.setText(promotion.getTitle());
            holder.subtitle.setText(AppUtils.formatCount(promotion.getPoint()) + " points");
        }
        // The listener is attached outside the null check, so every row's listener refers to the
        // entry at its current position.
        view.setOnClickListener(new PromotionClickListener(this, promotion));
        return view;
    }

    public static Context getContext(PromotionGridAdapter adapter) {
        return adapter.context;
    }

    public static PromotionFragment getListener(PromotionGridAdapter adapter) {
        return adapter.listener;
    }

}
