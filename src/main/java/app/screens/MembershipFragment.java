/*
 * Shows the membership benefits for the stored profile as a list. onViewCreated gives the
 * RecyclerView a linear layout manager, picks one of two hard-coded lists of Membership rows by
 * member type and hands it to a MembershipAdapter, so the order of the list is the order on
 * screen. Nothing is fetched, so loadData has no work to do.
 */
package app.screens;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.adapters.MembershipAdapter;
import app.util.AppUtils;

import com.braravia.asiamalls.model.Membership;
import com.braravia.asiamalls.model.Profile;

import java.util.ArrayList;
import java.util.List;

import sg.com.asiamalls.android.R;

public class MembershipFragment extends BaseFragment {
    public RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.fragment_membership, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        recyclerView = view.findViewById(R.id.membership_recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // LinearLayoutManager is vertical by default, so rows stack top to bottom in list order.
        recyclerView.setLayoutManager(layoutManager);

        Profile userProfile = AppUtils.getProfile(getContext());
        // The match ignores case, so "Basic" or "BASIC" also get the basic list, and every other
        // member type, not only gold, gets the second list.
        if(userProfile.getMemberType().equalsIgnoreCase("basic")){
            List<Membership> list = new ArrayList<>();
            // Rows use three constructor forms: text and type; an icon resource, text and type; or
            // text, type and true, with true passed on the last point of each section.
            list.add(new Membership("Basic Tier Perkz", Membership.Type.MAIN_TITLE));

            list.add(new Membership(R.mipmap.img_icon_18_favourites_gold,"Membership", Membership.Type.SUBTITLE));
            list.add(new Membership("Free lifetime membership", Membership.Type.POINT_TEXT, true));

            list.add(new Membership(R.mipmap.img_icon_18_favourites_gold, "Birthday Bonus", Membership.Type.SUBTITLE));
            list.add(new Membership("Enjoy 2X bonus points for your purchases during your birthday month ", Membership.Type.POINT_TEXT, true));

            list.add(new Membership(R.mipmap.img_icon_18_favourites_gold, "Benefits", Membership.Type.SUBTITLE));
            list.add(new Membership("Earn 1 point* for every $1 spent in-store", Membership.Type.POINT_TEXT));
            list.add(new Membership("Earn 1 point* for every $4 spent in supermarket", Membership.Type.POINT_TEXT));
            list.add(new Membership("Redeem seasonal gifts with purchase", Membership.Type.POINT_TEXT));
            list.add(new Membership("Participate in members’ only events, specials and promotions", Membership.Type.POINT_TEXT, true));

            // Only the basic list has this upgrade section, which gives it 13 rows against 10 in
            // the other list.
            list.add(new Membership("Upgrade to Gold Tier" , Membership.Type.TITLE));
            list.add(new Membership("Accumulate $8,000 within 12 months and get upgraded to Gold tier for even greater perkz", Membership.Type.POINT_TEXT, true));

            // The footnote explains the asterisk on the points lines above; the basic cap here is
            // 1,000 points and the other list's cap is 2,000.
            list.add(new Membership("*capped at 1,000 points daily" , Membership.Type.TITLE));

            MembershipAdapter adapter = new MembershipAdapter(getContext(), list);
            recyclerView.setAdapter(adapter);
        }else{
            // Same layout as the basic list without the upgrade section, with doubled points rates
            // and a 12-month membership in place of a lifetime one.
            List<Membership> list = new ArrayList<>();
            list.add(new Membership("Gold Tier Perkz", Membership.Type.MAIN_TITLE));

            list.add(new Membership(R.mipmap.img_icon_18_favourites_gold,"Membership", Membership.Type.SUBTITLE));
            list.add(new Membership("12 months complimentary membership", Membership.Type.POINT_TEXT, true));

            list.add(new Membership(R.mipmap.img_icon_18_favourites_gold, "Birthday Bonus", Membership.Type.SUBTITLE));
            list.add(new Membership("Enjoy 2X bonus points for your purchases during your birthday month", Membership.Type.POINT_TEXT, true));

            list.add(new Membership(R.mipmap.img_icon_18_favourites_gold, "Benefits", Membership.Type.SUBTITLE));
            list.add(new Membership("Earn 2 points* for every $1 spent in-store", Membership.Type.POINT_TEXT));
            list.add(new Membership("Earn 2 points* for every $4 spent in supermarket", Membership.Type.POINT_TEXT));
            list.add(new Membership("Gold Members-only exclusives, specials and promotions", Membership.Type.POINT_TEXT, true));

            list.add(new Membership("*capped at 2,000 points daily" , Membership.Type.TITLE));

            MembershipAdapter adapter = new MembershipAdapter(getContext(), list);
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void loadData() {

    }
}
