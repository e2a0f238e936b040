/*
 * Lists user deals in a ListView. onCreateView inflates the layout and enqueues the user-deal
 * request with a UserDealsCallback, which stores the parsed list through setDeals; bindAdapter
 * then wraps the current list in a new RedeemedDealsAdapter. The static helpers and the static
 * instance field let other classes in the package read and set this fragment's state.
 */
package app.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.braravia.asiamalls.model.UserDeal;

import java.util.List;

import app.ui.adapters.RedeemedDealsAdapter;
import app.util.ApiRequests;
import h.D;
import h.f_2;
import sg.com.asiamalls.android.R;

public class RedeemedDealsFragment extends BaseFragment{

    public RedeemedDealsAdapter dealsAdapter;
    public View rootView;
    public ListView dealsList;
    public List<UserDeal> deals;
    public View loadingView;

    /**
     * Set to the newest fragment each time onCreateView runs; nothing here clears it.
     */
    public static RedeemedDealsFragment instance;

    public static View getLoadingView(RedeemedDealsFragment fragment) {
        return fragment.loadingView;
    }

    public static List getDeals(RedeemedDealsFragment fragment) {
        return fragment.deals;
    }

    public static void showDeals(RedeemedDealsFragment fragment) {
        fragment.bindAdapter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_redeemed_deals, container, false);

        instance = this;

        loadingView = rootView.findViewById(R.id.loading_view);

        dealsList = (ListView) rootView.findViewById(R.id.redeem_deals_listview);

        // The request is sent on every view creation, so recreating the view fetches the deals
        // again.
        f_2 call = ApiRequests.getClient().a(ApiRequests.getUserDealRequest(context));
        UserDealsCallback callback = new UserDealsCallback(this);
        ((D)call).a(callback);
        return rootView;
    }

    /**
     * Replaces the list without rebinding; the ListView changes only when bindAdapter runs again.
     */
    public static List setDeals(RedeemedDealsFragment fragment, List deals) {
        fragment.deals = deals;
        return deals;
    }

    @Override
    public void loadData() {

    }

    /**
     * Builds a fresh adapter from whatever deals holds at call time, so it must come after
     * setDeals, and on the UI thread because it sets the ListView adapter.
     */
    public final void bindAdapter(){
        dealsAdapter = new RedeemedDealsAdapter(context, deals);
        dealsList.setAdapter(dealsAdapter);
    }
}
