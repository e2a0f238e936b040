/*
 * Routes a tap on a home page widget by its id. Ids 2, 3, 5, 6 and 7 log an analytics event,
 * create the matching screen's fragment, pass it with R.id.main_content through the activity's c()
 * chain, and then check a navigation menu row. Ids 1, 4 and 8 are for members only. Without a
 * stored profile they show a MembershipDialog with the matching text, and with one they log and
 * open reservations, e-vouchers or favourites. Any other id does nothing. The adapter's context is
 * cast to both BaseActivity and MainActivity, so it must be an instance of both.
 */
package app.ui.adapters;

import android.view.View;

import app.callbacks2.BaseActivity;
import app.dialog2.MembershipDialog;
import app.screens.ArticleListFragment;
import app.screens.CarParkFragment;
import app.screens.FavouriteListFragment;
import app.screens.HappeningListFragment;
import app.screens.HomeFragment;
import app.screens.OffersFragment;
import app.screens.ReservationsFragment;
import app.screens.StoreLocatorFragment;
import app.util.AppUtils;

import com.braravia.asiamalls.activity.MainActivity;
import com.braravia.asiamalls.model.Widget;

import sg.com.asiamalls.android.R;

/**This class handles the click of each widget
 */
public class WidgetClickListener2 implements View.OnClickListener{

    // adapter and widget
    public final WidgetAdapter adapter;
    /**
     * This is fixed per listener, and the adapter creates a new one on every bind.
     */
    public final Widget widget;

    /**
     *
     * @param adapter adapter of the gridview
     * @param widget widget object
     */
    public WidgetClickListener2(WidgetAdapter adapter, Widget widget){
        this.adapter = adapter;
        this.widget = widget;
    }

    @Override
    public void onClick(View v) {
        // The profile is checked once up front and read only by ids 8, 1 and 4.
        boolean hasProfile = AppUtils.hasProfile(WidgetAdapter.getContext(adapter));
        // The analytics flag is true for open widgets and false for members-only ones.
        if(widget.getId()==2){
            ((BaseActivity)WidgetAdapter.getContext(adapter)).logAnalyticsEvent(HomeFragment.TITLE, "Home  Tap Carpark Widget", true);
            // Every open-widget branch repeats these three calls with a different fragment class
            // and then checks its own menu row, which is 11 for the car park.
            a.b.j.a.B fragmentTransaction = ((MainActivity)WidgetAdapter.getContext(adapter)).c().a();
            fragmentTransaction.b(R.id.main_content,new CarParkFragment());
            fragmentTransaction.a();
            ((MainActivity) WidgetAdapter.getContext(adapter)).navMenuList.setItemChecked(11,true);
        }else if(widget.getId()==3){
            ((BaseActivity)WidgetAdapter.getContext(adapter)).logAnalyticsEvent(HomeFragment.TITLE, "Home  Tap Lifestyle Widget", true);
            // Lifestyle opens ArticleListFragment and checks menu row 8.
            a.b.j.a.B fragmentTransaction = ((MainActivity)WidgetAdapter.getContext(adapter)).c().a();
            fragmentTransaction.b(R.id.main_content,new ArticleListFragment());
            fragmentTransaction.a();
            ((MainActivity) WidgetAdapter.getContext(adapter)).navMenuList.setItemChecked(8,true);
        }else if(widget.getId()==7){
            ((BaseActivity)WidgetAdapter.getContext(adapter)).logAnalyticsEvent(HomeFragment.TITLE, "Home  Tap Event Widget", true);
            // Events open HappeningListFragment and check row 6.
            a.b.j.a.B fragmentTransaction = ((MainActivity)WidgetAdapter.getContext(adapter)).c().a();
            fragmentTransaction.b(R.id.main_content,new HappeningListFragment());
            fragmentTransaction.a();
            ((MainActivity) WidgetAdapter.getContext(adapter)).navMenuList.setItemChecked(6,true);
        }else if(widget.getId()==6){
            ((BaseActivity)WidgetAdapter.getContext(adapter)).logAnalyticsEvent(HomeFragment.TITLE, "Home  Tap Offer Widget", true);
            // Offers open OffersFragment and check row 7.
            a.b.j.a.B fragmentTransaction = ((MainActivity)WidgetAdapter.getContext(adapter)).c().a();
            fragmentTransaction.b(R.id.main_content,new OffersFragment());
            fragmentTransaction.a();
            ((MainActivity) WidgetAdapter.getContext(adapter)).navMenuList.setItemChecked(7,true);
        }else if(widget.getId()==8) {
            // Non-members see the "favourite" dialog and no event is logged. Members get
            // FavouriteListFragment and menu row 10.
            if (!hasProfile) {
                MembershipDialog membershipDialog = new MembershipDialog((BaseActivity) WidgetAdapter.getContext(adapter), "favourite", WidgetAdapter.getContext(adapter).getString(R.string.non_member_favourite_dialog_content));
                membershipDialog.show();
            } else {
                ((BaseActivity)WidgetAdapter.getContext(adapter)).logAnalyticsEvent(HomeFragment.TITLE, "Home  Tap Favourite Widget", false);
                a.b.j.a.B fragmentTransaction = ((MainActivity) WidgetAdapter.getContext(adapter)).c().a();
                fragmentTransaction.b(R.id.main_content, new FavouriteListFragment());
                fragmentTransaction.a();
                ((MainActivity) WidgetAdapter.getContext(adapter)).navMenuList.setItemChecked(10, true);
            }
        }else if(widget.getId()==1){
            // Non-members see the "reservation" dialog and no event is logged. Members get
            // ReservationsFragment and menu row 12.
            if(!hasProfile){
                MembershipDialog membershipDialog = new MembershipDialog((BaseActivity) WidgetAdapter.getContext(adapter), "reservation", WidgetAdapter.getContext(adapter).getString(R.string.non_member_reservation_dialog_content));
                membershipDialog.show();
            }else {
                ((BaseActivity)WidgetAdapter.getContext(adapter)).logAnalyticsEvent(HomeFragment.TITLE, "Home  Tap Reservation Widget", false);
                a.b.j.a.B fragmentTransaction = ((MainActivity) WidgetAdapter.getContext(adapter)).c().a();
                fragmentTransaction.b(R.id.main_content, new ReservationsFragment());
                fragmentTransaction.a();
                ((MainActivity) WidgetAdapter.getContext(adapter)).navMenuList.setItemChecked(12, true);
            }
        }else if(widget.getId()==4){
            // Members reach e-vouchers through MainActivity.openMyEvoucher rather than a fragment
            // here. The event is logged after that call, and no menu row is checked.
            if(!hasProfile){
                MembershipDialog membershipDialog = new MembershipDialog((BaseActivity) WidgetAdapter.getContext(adapter), "evoucher", WidgetAdapter.getContext(adapter).getString(R.string.non_member_e_voucher_dialog_content));
                membershipDialog.show();
            }else {
                // logged in , show MyEvoucher page
                ((MainActivity) WidgetAdapter.getContext(adapter)).openMyEvoucher();
                ((BaseActivity)WidgetAdapter.getContext(adapter)).logAnalyticsEvent(HomeFragment.TITLE, "Home  Tap EVoucher Widget", false);
            }
        }else if(widget.getId()==5) {
            ((BaseActivity)WidgetAdapter.getContext(adapter)).logAnalyticsEvent(HomeFragment.TITLE, "Home  Tap Store Finder Widget", true);
            // The store finder needs no profile. It opens StoreLocatorFragment and checks row 9.
            a.b.j.a.B fragmentTransaction = ((MainActivity) WidgetAdapter.getContext(adapter)).c().a();
            fragmentTransaction.b(R.id.main_content, new StoreLocatorFragment());
            fragmentTransaction.a();
            ((MainActivity) WidgetAdapter.getContext(adapter)).navMenuList.setItemChecked(9, true);
        }
    }
}
