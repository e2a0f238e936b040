/*
 * Fills a list with RewardMenu rows of three kinds: BANNER rows hold a horizontal RecyclerView of
 * EdealsItem images, while TITLE and CONTENT rows show a heading or a tappable entry with icon and
 * text. getView inflates one shared layout for every row and toggles its parts by type, so each
 * branch has to hide the parts it does not use. Taps on menu rows go to a RewardClickListener, and
 * taps on banner images go to EdealsClickListener, which reaches the constructor's
 * OnRewardMenuActionListener through the static getListener.
 */
package app.ui.adapters;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravia.asiamalls.model.EdealsItem;
import com.braravia.asiamalls.model.RewardMenu;

import java.util.ArrayList;
import java.util.List;

import c.w.a.D;
import c.w.a.J;
import sg.com.asiamalls.android.R;

public class RewardMenuAdapter extends BaseAdapter {

    public Context context;
    public List<RewardMenu> menus;
    /**
     * Receives both menu-row and banner-item callbacks; when it is null, EdealsClickListener skips
     * the callback.
     */
    public OnRewardMenuActionListener listener;

    public interface OnRewardMenuActionListener {
        void onRewardMenuClicked(RewardMenu item);
        void onEdealsItemClicked(EdealsItem item);
    }

    public RewardMenuAdapter(Context ctx, List<RewardMenu> rewards, OnRewardMenuActionListener listener) {
        this.context = ctx;
        this.menus = rewards;
        this.listener = listener;
    }

    /**
     * Static accessor for EdealsClickListener, which holds only the banner adapter and reaches
     * this adapter through the banner adapter's outer field.
     */
    public static OnRewardMenuActionListener getListener(RewardMenuAdapter adapter) {
        return adapter.listener;
    }

    public static Context getContext(RewardMenuAdapter adapter) {
        return adapter.context;
    }

    @Override
    public int getCount() {
        return this.menus.size();
    }

    @Override
    public Object getItem(int position) {
        return this.menus.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids come from RewardMenu.hashCode, so two menus with the same hash share an id.
        return this.menus.get(position).hashCode();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        RewardMenuHolder holder;
        View view = convertView;
        // A new row stores its holder as the tag, and a recycled row takes the holder back from
        // its tag; the view may still show an earlier menu, so each branch below resets the
        // visibility of every part.
        if (view == null) {
            // inflate layout
            holder = new RewardMenuHolder();
            LayoutInflater mInflater = LayoutInflater.from(context);
            view = mInflater.inflate(R.layout.content_new_reward_menu, parent, false);

            view.setTag(holder);

            holder.contentLayout = (LinearLayout) view.findViewById(R.id.content_linearlayout);
            holder.titleText = (TextView) view.findViewById(R.id.title_textview);
            holder.contentText = (TextView) view.findViewById(R.id.content_textview);
            holder.iconImage = (ImageView) view.findViewById(R.id.icon_imageview);
            holder.bannerContainer = (LinearLayout) view.findViewById(R.id.content_edeals_banner);
            holder.bannerList = (RecyclerView) view.findViewById(R.id.rv_edeals_banner_list);
        } else {
            holder = (RewardMenuHolder) view.getTag();
        }
        final RewardMenu item = this.menus.get(position);
        if (item != null) {
            if (item.getType() == RewardMenu.Type.BANNER) {
                holder.titleText.setVisibility(View.GONE);
                holder.contentLayout.setVisibility(View.GONE);
                ArrayList<EdealsItem> itemList = item.getEdealsBannerList();
                // A banner with a null or empty list also hides the banner container, so the row
                // shows none of its parts.
                if (itemList != null && itemList.size() > 0) {
                    holder.bannerContainer.setVisibility(View.VISIBLE);

                    // Each bind of a banner row attaches a fresh horizontal, non-reversed layout
                    // manager and a new banner adapter, replacing whatever the recycled row held.
                    LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                    EdealsBannerAdapter bannerAdapter = new EdealsBannerAdapter(itemList);
                    holder.bannerList.setAdapter(bannerAdapter);
                    holder.bannerList.setLayoutManager(layoutManager);
                } else {
                    holder.bannerContainer.setVisibility(View.GONE);
                }
            } else {
                // Everything is first reset for the recycled row; the two visibility lines after
                // the bindings then leave only the title for TITLE, only the content layout for
                // CONTENT, and neither for any other type.
                holder.titleText.setVisibility(View.VISIBLE);
                holder.contentLayout.setVisibility(View.VISIBLE);
                holder.bannerContainer.setVisibility(View.GONE);

                holder.titleText.setText(item.getTitle());
                holder.contentText.setText(item.getTitle());
                holder.iconImage.setImageResource(item.getAssetsId());

                holder.titleText.setVisibility(item.getType() == RewardMenu.Type.TITLE ? View.VISIBLE : View.GONE);
                holder.contentLayout.setVisibility(item.getType() == RewardMenu.Type.CONTENT ? View.VISIBLE : View.GONE);
                // A new listener for this adapter and item replaces any listener set on an earlier
                // bind.
                view.setOnClickListener(new RewardClickListener(this, item));

                // A color code of 0 is treated as no color, so the text falls back to the
                // color_323232 resource instead of keeping a recycled row's color.
                if (item.getColorCode() != 0) {
                    holder.contentText.setTextColor(item.getColorCode());
                } else {
                    common.helper.AuthHeaderBuilder.setTextColor(context, R.color.color_323232, holder.contentText);
                }
            }
        }

        return view;
    }

    class RewardMenuHolder {
        public TextView titleText;
        public TextView contentText;
        public LinearLayout contentLayout;
        public ImageView iconImage;
        public LinearLayout bannerContainer;
        public RecyclerView bannerList;
    }

    class EdealsBannerAdapter extends RecyclerView.Adapter {

        /**
         * Exposes the enclosing adapter so EdealsClickListener, a separate class, can look up its
         * listener.
         */
        final RewardMenuAdapter outer = RewardMenuAdapter.this;
        public ArrayList<EdealsItem> items;

        public EdealsBannerAdapter(ArrayList<EdealsItem> items) {
            this.items = items;
        }

        @Override
        public EdealsBannerHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View v = LayoutInflater.from(getContext(RewardMenuAdapter.this)).inflate(R.layout.item_reward_edeals, parent, false);

            EdealsBannerHolder vh  = new EdealsBannerHolder(v);
            return vh;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            EdealsBannerHolder itemHolder = (EdealsBannerHolder) holder;
            final EdealsItem edealsItem = items.get(position);

            // The request is built from the item's image link, given the big placeholder mipmap
            // and then handed the holder's image view.
            J request = D.a(getContext(RewardMenuAdapter.this)).a(edealsItem.getImageLink());
            request.a(R.mipmap.img_placeholder_big);
            request.a(itemHolder.image, null);

            // A new listener is attached on every bind, so a recycled holder reports this
            // position's item and not an earlier one.
            itemHolder.image.setOnClickListener(new EdealsClickListener(this, edealsItem));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        class EdealsBannerHolder extends RecyclerView.ViewHolder {

            public ImageView image;

            EdealsBannerHolder(View fragview) {
                super(fragview);

                image = (ImageView) fragview.findViewById(R.id.img_item);
            }
        }
    }
}
