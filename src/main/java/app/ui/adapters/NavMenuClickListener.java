/*
 * Handles a tap on a side-menu option row. It schedules the drawer to close, then compares the
 * tapped item's title with the localized menu-title strings in turn, runs the first matching
 * branch and returns straight after it. Most branches mark the row as checked in the ListView and
 * log an analytics event under the adapter's screen name. They then either build a new fragment
 * for the main_content container or call a navigation method on MainActivity. Notifications,
 * rewards, scan receipt, favourites and reservations show a MembershipDialog instead when the user
 * has no profile, and buy e-voucher opens sign-up. Each tap casts the adapter's context to
 * MainActivity before any branch runs.
 */
package app.ui.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import a.b.j.a.B;

import app.callbacks2.BaseActivity;
import app.dialog2.MembershipDialog;
import app.screens.ArticleListFragment;
import app.screens.CarParkFragment;
import app.screens.DealsFragment;
import app.screens.FavouriteListFragment;
import app.screens.HappeningListFragment;
import app.screens.HelpFragment;
import app.screens.HomeFragment;
import app.screens.MainFragment;
import app.screens.OffersFragment;
import app.screens.ReservationsFragment;
import app.screens.StoreLocatorFragment;
import app.util.AppUtils;

import com.braravia.asiamalls.activity.MainActivity;
import com.braravia.asiamalls.model.NavDrawerMenuItem;

import sg.com.asiamalls.android.R;

public class NavMenuClickListener implements View.OnClickListener {
    public final NavDrawerAdapter adapter;
    public final NavDrawerMenuItem menuItem;
    /**
     * The view hosting the rows; several branches cast it to ListView to change the checked item,
     * so this listener only works when the adapter is set on a ListView.
     */
    public final ViewGroup parent;
    /**
     * Adapter position captured when the row was bound; it is the index passed to setItemChecked.
     */
    public final int position;
    /**
     * Holder of the row this listener was bound with; the notifications branch writes its icon
     * directly.
     */
    public final NavDrawerAdapter.ViewHolder viewHolder;

    public NavMenuClickListener(NavDrawerAdapter adapter, NavDrawerMenuItem menuItem, ViewGroup parent, int position, NavDrawerAdapter.ViewHolder viewHolder) {
        this.adapter = adapter;
        this.menuItem = menuItem;
        this.parent = parent;
        this.position = position;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        // The profile check runs once per tap, before any branching; a user without a profile is
        // treated as a non-member by the gated branches below.
        boolean isMeber = AppUtils.hasProfile(NavDrawerAdapter.getContext(adapter));

        ((MainActivity) NavDrawerAdapter.getContext(adapter)).scheduleCloseDrawer();

        // The drawer close is scheduled before this chain, so it happens on every tap, including
        // taps that only show a dialog. Home does not call prepareForNavigation, unlike most
        // destinations.
        if (menuItem.getTitle().equals(NavDrawerAdapter.getContext(adapter).getString(R.string.nav_menu_title_home))) {
            ((ListView) parent).setItemChecked(position, true);
            ((BaseActivity) NavDrawerAdapter.getContext(adapter)).logAnalyticsEvent(NavDrawerAdapter.SCREEN_NAME, "Side Menu  Tap Home", true);

            // A new HomeFragment instance is created on each tap; nothing is reused.
            B ft = ((MainActivity) NavDrawerAdapter.getContext(adapter)).c().a();
            ft.b(R.id.main_content, new HomeFragment());
            ft.a();

            // Each branch ends with a return. If two menu strings ever had the same text, the
            // branch listed first would win.
            return;
        }
        if (menuItem.getTitle().equals(NavDrawerAdapter.getContext(adapter).getString(R.string.nav_menu_title_notifications))) {
            // Non-members see the dialog with the notification text, and the row is left
            // unchecked.
            if (!isMeber) {
                MembershipDialog dialog = new MembershipDialog(((BaseActivity) NavDrawerAdapter.getContext(adapter)), "notification", NavDrawerAdapter.getContext(adapter).getString(R.string.non_member_notification_dialog_content));
                dialog.show();
            } else {
                ((ListView) parent).setItemChecked(position, true);
                ((MainActivity) NavDrawerAdapter.getContext(adapter)).prepareForNavigation();
                ((BaseActivity) NavDrawerAdapter.getContext(adapter)).logAnalyticsEvent(NavDrawerAdapter.SCREEN_NAME, "Side Menu  Tap Notification", false);

                // Clearing the flag on the item stops getView from setting the active icon again
                // when it rebinds this row.
                menuItem.setHasNewPushNotification(false);
                B ft = ((MainActivity) NavDrawerAdapter.getContext(adapter)).c().a();
                ft.b(R.id.main_content, new MainFragment());
                ft.a();

                // The stored holder may have been recycled for another row since it was bound.
                // notifyDataSetChanged right after makes getView rebind every visible row from its
                // item, so the icons end up matching the items.
                viewHolder.icon.setImageResource(R.mipmap.img_icon_notifications);
                adapter.notifyDataSetChanged();
            }
            return;
        }
        // Rewards shows the dashboard through MainActivity rather than building a fragment here.
        // Unlike the other gated options, it does not call prepareForNavigation.
        if (menuItem.getTitle().equals(NavDrawerAdapter.getContext(adapter).getString(R.string.nav_menu_title_title_amperkz_rewards))) {

            if (!isMeber) {
                MembershipDialog dialog = new MembershipDialog(((BaseActivity) NavDrawerAdapter.getContext(adapter)), "rewards", "To get to the good stuff, sign up for AMperkz membership now. It's free!");
                dialog.show();
            } else {
                ((ListView) parent).setItemChecked(position, true);
                ((BaseActivity) NavDrawerAdapter.getContext(adapter)).logAnalyticsEvent(NavDrawerAdapter.SCREEN_NAME, "Side Menu  Tap AMperkz Rewards", false);

                ((MainActivity) NavDrawerAdapter.getContext(adapter)).showDashboardFragment();
            }

            return;
        }
        // For members, scan receipt expands MainActivity's sliding panel; no fragment is created.
        if (menuItem.getTitle().equals(NavDrawerAdapter.getContext(adapter).getString(R.string.nav_menu_title_scan_receipt))) {
            if (!isMeber) {
                MembershipDialog dialog = new MembershipDialog(((BaseActivity) NavDrawerAdapter.getContext(adapter)), "scan", "To get to the good stuff, sign up for AMperkz membership now. It's free!");
                dialog.show();
            } else {

                ((ListView) parent).setItemChecked(position, true);
                ((MainActivity) NavDrawerAdapter.getContext(adapter)).prepareForNavigation();
                ((BaseActivity) NavDrawerAdapter.getContext(adapter)).logAnalyticsEvent(NavDrawerAdapter.SCREEN_NAME, "Side Menu  Tap Scan Receipt", false);

                ((MainActivity) NavDrawerAdapter.getContext(adapter)).expandSlidingPanel();
            }

            return;
        }

        // The events, offers, lifestyle articles, store locator and car park options have no
        // membership check. Each calls prepareForNavigation before checking the row and passes
        // true as the last logging argument, as home and help do; the gated options pass false.
        if (menuItem.getTitle().equals(NavDrawerAdapter.getContext(adapter).getString(R.string.nav_menu_title_events))) {
            ((MainActivity) NavDrawerAdapter.getContext(adapter)).prepareForNavigation();
            ((ListView) parent).setItemChecked(position, true);
            ((BaseActivity) NavDrawerAdapter.getContext(adapter)).logAnalyticsEvent(NavDrawerAdapter.SCREEN_NAME, "Side Menu  Tap On Whats On", true);

            B ft = ((MainActivity) NavDrawerAdapter.getContext(adapter)).c().a();
            ft.b(R.id.main_content, new HappeningListFragment());
            ft.a();

            return;
        }

        if (menuItem.getTitle().equals(NavDrawerAdapter.getContext(adapter).getString(R.string.nav_menu_title_offers))) {
            ((MainActivity) NavDrawerAdapter.getContext(adapter)).prepareForNavigation();
            ((ListView) parent).setItemChecked(position, true);
            ((BaseActivity) NavDrawerAdapter.getContext(adapter)).logAnalyticsEvent(NavDrawerAdapter.SCREEN_NAME, "Side Menu  Tap Offers", true);

            B ft = ((MainActivity) NavDrawerAdapter.getContext(adapter)).c().a();
            ft.b(R.id.main_content, new OffersFragment());
            ft.a();

            return;
        }

        if (menuItem.getTitle().equals(NavDrawerAdapter.getContext(adapter).getString(R.string.nav_menu_title_lifestyle_articles))) {
            ((MainActivity) NavDrawerAdapter.getContext(adapter)).prepareForNavigation();
            ((ListView) parent).setItemChecked(position, true);
            ((BaseActivity) NavDrawerAdapter.getContext(adapter)).logAnalyticsEvent(NavDrawerAdapter.SCREEN_NAME, "Side Menu  Tap Lifestyle Article", true);

            B ft = ((MainActivity) NavDrawerAdapter.getContext(adapter)).c().a();
            ft.b(R.id.main_content, new ArticleListFragment());
            ft.a();

            return;

        }

        if (menuItem.getTitle().equals(NavDrawerAdapter.getContext(adapter).getString(R.string.nav_menu_title_store_locator))) {
            ((MainActivity) NavDrawerAdapter.getContext(adapter)).prepareForNavigation();
            ((ListView) parent).setItemChecked(position, true);
            ((BaseActivity) NavDrawerAdapter.getContext(adapter)).logAnalyticsEvent(NavDrawerAdapter.SCREEN_NAME, "Side Menu  Tap Store Finder", true);

            B ft = ((MainActivity) NavDrawerAdapter.getContext(adapter)).c().a();
            ft.b(R.id.main_content, new StoreLocatorFragment());
            ft.a();

            return;
        }


        if (menuItem.getTitle().equals(NavDrawerAdapter.getContext(adapter).getString(R.string.nav_menu_title_carpark))) {
            ((MainActivity) NavDrawerAdapter.getContext(adapter)).prepareForNavigation();
            ((ListView) parent).setItemChecked(position, true);
            ((BaseActivity) NavDrawerAdapter.getContext(adapter)).logAnalyticsEvent(NavDrawerAdapter.SCREEN_NAME, "Side Menu  Tap Carpark", true);

            B ft = ((MainActivity) NavDrawerAdapter.getContext(adapter)).c().a();
            ft.b(R.id.main_content, new CarParkFragment());
            ft.a();

            return;

        }


        // Favourites follows the same gate as notifications: dialog for non-members, otherwise the
        // row is checked and a new FavouriteListFragment is shown.
        if (menuItem.getTitle().equals(NavDrawerAdapter.getContext(adapter).getString(R.string.nav_menu_title_favourites))) {
            if (!isMeber) {
                MembershipDialog dialog = new MembershipDialog(((BaseActivity) NavDrawerAdapter.getContext(adapter)), "favourite", NavDrawerAdapter.getContext(adapter).getString(R.string.non_member_favourite_dialog_content));
                dialog.show();

            } else {
                ((ListView) parent).setItemChecked(position, true);
                ((MainActivity) NavDrawerAdapter.getContext(adapter)).prepareForNavigation();
                ((BaseActivity) NavDrawerAdapter.getContext(adapter)).logAnalyticsEvent(NavDrawerAdapter.SCREEN_NAME, "Side Menu  Tap Favourites", false);

                B ft = ((MainActivity) NavDrawerAdapter.getContext(adapter)).c().a();
                ft.b(R.id.main_content, new FavouriteListFragment());
                ft.a();
            }

            return;
        }
        // Reservations is gated the same way and shows a new ReservationsFragment for members.
        if (menuItem.getTitle().equals(NavDrawerAdapter.getContext(adapter).getString(R.string.nav_menu_title_reservations))) {
            if (!isMeber) {
                MembershipDialog dialog = new MembershipDialog(((BaseActivity) NavDrawerAdapter.getContext(adapter)), "reservation", NavDrawerAdapter.getContext(adapter).getString(R.string.non_member_reservation_dialog_content));
                dialog.show();

            } else {
                ((ListView) parent).setItemChecked(position, true);
                ((MainActivity) NavDrawerAdapter.getContext(adapter)).prepareForNavigation();

                ((ListView) parent).setItemChecked(position, true);
                ((BaseActivity) NavDrawerAdapter.getContext(adapter)).logAnalyticsEvent(NavDrawerAdapter.SCREEN_NAME, "Side Menu  Tap Reservations", false);

                B ft = ((MainActivity) NavDrawerAdapter.getContext(adapter)).c().a();
                ft.b(R.id.main_content, new ReservationsFragment());
                ft.a();
            }

            return;
        }

        // Buy e-voucher is gated differently: a non-member goes straight to openSignUp with its
        // fixed argument instead of seeing a dialog. For a member, false is passed to
        // setItemChecked for this row before the redeem screen opens.
        if (menuItem.getTitle().equals(NavDrawerAdapter.getContext(adapter).getString(R.string.nav_menu_title_buy_e_voucher))) {
            if (!isMeber) {
                ((BaseActivity) NavDrawerAdapter.getContext(adapter)).openSignUp(113);
            } else {
                ((ListView) parent).setItemChecked(position, false);
                ((MainActivity) NavDrawerAdapter.getContext(adapter)).prepareForNavigation();
                ((BaseActivity) NavDrawerAdapter.getContext(adapter)).logAnalyticsEvent(NavDrawerAdapter.SCREEN_NAME, "Side Menu  Tap Buy EVoucher", false);

                ((BaseActivity) NavDrawerAdapter.getContext(adapter)).openRedeemEVoucher();
            }
            return;
        }
        // My e-voucher has no membership check here; what it shows is left to
        // MainActivity.openMyEvoucher.
        if (menuItem.getTitle().equals(NavDrawerAdapter.getContext(adapter).getString(R.string.nav_menu_title_e_voucher))) {

            ((MainActivity) NavDrawerAdapter.getContext(adapter)).prepareForNavigation();
            ((ListView) parent).setItemChecked(position, true);
            ((BaseActivity) NavDrawerAdapter.getContext(adapter)).logAnalyticsEvent(NavDrawerAdapter.SCREEN_NAME, "Side Menu  Tap EVoucher", false);

            ((MainActivity) NavDrawerAdapter.getContext(adapter)).openMyEvoucher();

            return;
        }

        // Help is open to everyone and shows a new HelpFragment.
        if (menuItem.getTitle().equals(NavDrawerAdapter.getContext(adapter).getString(R.string.nav_menu_title_need_help))) {
            ((MainActivity) NavDrawerAdapter.getContext(adapter)).prepareForNavigation();
            ((ListView) parent).setItemChecked(position, true);
            ((BaseActivity) NavDrawerAdapter.getContext(adapter)).logAnalyticsEvent(NavDrawerAdapter.SCREEN_NAME, "Side Menu  Tap Need Help", true);

            B ft = ((MainActivity) NavDrawerAdapter.getContext(adapter)).c().a();
            ft.b(R.id.main_content, new HelpFragment());
            ft.a();

            return;

        }

        // This is the only branch that reads the string through getResources(), which gives the
        // same text as getString. NavDrawerAdapter gives this title the right-hand icon, as it
        // does buy e-voucher.
        if (menuItem.getTitle().equals(NavDrawerAdapter.getContext(adapter).getResources().getString(R.string.nav_menu_title_title_amperkz_promotion))) {
            ((MainActivity) NavDrawerAdapter.getContext(adapter)).prepareForNavigation();
            ((ListView) parent).setItemChecked(position, true);
            ((BaseActivity) NavDrawerAdapter.getContext(adapter)).logAnalyticsEvent(NavDrawerAdapter.SCREEN_NAME, "Side Menu  Tap AMperkz Deals", false);

            B ft = ((MainActivity) NavDrawerAdapter.getContext(adapter)).c().a();
            ft.b(R.id.main_content, new DealsFragment());
            ft.a();

            // A title that matches none of the strings only closes the drawer.
            return;
        }
    }
}
