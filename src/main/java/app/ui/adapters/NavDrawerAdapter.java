/*
 * Supplies the rows of a side-menu ListView from a list of NavDrawerMenuItem objects, using two
 * row kinds: menu-option rows and separator rows. getView binds each option row's title and icons.
 * It then attaches a NavMenuClickListener that carries this adapter, the item, the ListView, the
 * position and the row's ViewHolder, so the listener can change the checked row and the icon. Each
 * time the row whose title equals the notifications string is bound, its holder and item are
 * stored in the public fields lastViewHolder and notificationItem.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braravia.asiamalls.model.NavDrawerMenuItem;

import java.util.ArrayList;

import sg.com.asiamalls.android.R;

public class NavDrawerAdapter extends BaseAdapter {
    public Context context;
    /**
     * Held by reference exactly as passed to the constructor; getCount, getItem, getItemViewType
     * and getView all read it directly.
     */
    public ArrayList<NavDrawerMenuItem> items;
    /**
     * Set by getView to the holder of the most recently bound notifications row; because row views
     * are recycled, this holder may later be rebound to a different item.
     */
    public ViewHolder lastViewHolder;
    public NavDrawerMenuItem notificationItem;
    /**
     * Screen name passed as the first argument to every analytics event that NavMenuClickListener
     * logs.
     */
    public static String SCREEN_NAME = "Side Menu";

    public NavDrawerAdapter(Context context, ArrayList<NavDrawerMenuItem> items) {
        this.context = context;
        this.items = items;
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
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        // Two row kinds, matching getItemViewType: 0 for menu options and 1 for everything else.
        // The ListView only hands back a convertView of the same kind, so an option row never
        // receives a separator layout.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Any item type other than MENU_OPTION counts as a separator, so an added item type would
        // be drawn as a separator row.
        if (items.get(position).getItemType().equals( NavDrawerMenuItem.ITEM_TYPE.MENU_OPTION )) return 0;
        else return 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NavDrawerMenuItem item = items.get(position);

        ViewHolder holder;

        // Same test as getItemViewType, so a recycled convertView always has the layout that
        // matches this row.
        boolean isItemSeparator = !items.get(position).getItemType().equals(NavDrawerMenuItem.ITEM_TYPE.MENU_OPTION);

        if( convertView == null ) {
            holder = new ViewHolder();
            // Option rows get a holder with their three views looked up. Separator rows still get
            // an empty holder as their tag; its fields stay null but are not read, because binding
            // below is skipped for separators.
            if( !isItemSeparator ) {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
                convertView = inflater.inflate(R.layout.navigation_drawer_menu_item, parent, false);
                holder.title = (TextView) convertView.findViewById( R.id.side_menu_option_title );
                holder.icon = (ImageView) convertView.findViewById( R.id.side_menu_option_icon );
                holder.rightIcon = (ImageView) convertView.findViewById( R.id.side_menu_option_icon_right );
                LinearLayout linearLayout = (LinearLayout) convertView.findViewById(R.id.linear_layout_row);
            } else {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
                convertView = inflater.inflate(R.layout.navigation_drawer_separator, parent, false);
            }
            convertView.setTag( holder );
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A null item keeps the inflated layout with nothing bound to it.
        if( item != null ) {

            if( !isItemSeparator ) {
                holder.title.setText( item.getTitle() );
                // An icon resource id of 0 or less hides the icon, and GONE lets the title take
                // its space.
                holder.icon.setVisibility(item.getIcon() > 0 ? View.VISIBLE : View.GONE);
                if (item.getIcon() > 0) holder.icon.setImageResource(item.getIcon());

                // Both branches set the visibility because a recycled holder keeps whatever state
                // its previous row left behind. Only the two titles matching these strings show
                // the right-hand icon.
                if (item.getTitle().equals(context.getString(R.string.nav_menu_title_buy_e_voucher)) || item.getTitle().equals(context.getString(R.string.nav_menu_title_title_amperkz_promotion))) {
                    holder.rightIcon.setVisibility(View.VISIBLE);
                } else{
                    holder.rightIcon.setVisibility(View.INVISIBLE);
                }

                // Remember the notifications row
                if (item.getTitle().equals(context.getString(R.string.nav_menu_title_notifications))) {
                    // Items are matched by their displayed title, so this depends on the title
                    // text equalling the localized string resource.
                    lastViewHolder = holder;
                    notificationItem = item;
                }

                // Runs after the normal icon is set above and overrides it while the item flags a
                // new push notification; NavMenuClickListener clears that flag and resets the icon
                // on tap.
                if (item.getTitle().equals(context.getString(R.string.nav_menu_title_notifications)) && item.isHasNewPushNotification()) {
                    holder.icon.setImageResource(R.mipmap.img_icon_notifications_active);

                }
                // A new listener is built on every bind, so it always refers to the item and
                // position this possibly recycled view currently shows.
                convertView.setOnClickListener( new NavMenuClickListener(this, item, parent, position, holder) );
            }
        }

        return convertView;
    }


    /**
     * Information that will be used while rendering the list
     */
    public static class ViewHolder {
        public TextView title;
        public ImageView icon, rightIcon;
    }

    /**
     * Static accessor NavMenuClickListener uses to reach the context, which it then casts to
     * MainActivity and BaseActivity.
     */
    public static Context getContext(NavDrawerAdapter adapter) {
        return adapter.context;
    }
}
