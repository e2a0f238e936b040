/*
 * Shows the stored profile's partner memberships in two vertical lists, bound in onViewCreated
 * after onCreateView inflates the layout. When the profile has at least one partner, the upper
 * list gets a fixed block of benefit rows: a title, a benefits subtitle, two point-earning lines
 * and a cap note. The lower list always gets a PartnerAdapter over the profile's partners,
 * whatever their count.
 */
package app.screens;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.braravia.asiamalls.model.Membership;
import com.braravia.asiamalls.model.Profile;

import java.util.ArrayList;
import java.util.List;

import app.ui.adapters.MembershipAdapter;
import app.ui.adapters.PartnerAdapter;
import app.util.AppUtils;
import sg.com.asiamalls.android.R;

public class PartnersFragment extends BaseFragment {

    public RecyclerView membershipRecyclerView;
    public RecyclerView partnerRecyclerView;

    public PartnersFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment PartnersFragment.
     */
    public static PartnersFragment newInstance() {
        // The arguments bundle stays empty, and nothing in this class reads it.
        PartnersFragment fragment = new PartnersFragment();
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_partners, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // A stored profile is needed here, because getPartners is called on it directly.
        Profile profile = AppUtils.getProfile(this.getContext());

        // With no partners, membershipRecyclerView stays null and the membership list gets no
        // layout manager or adapter.
        if (profile.getPartners() != null && profile.getPartners().size() > 0) {

            membershipRecyclerView = (RecyclerView) view.findViewById(R.id.membership_recyclerview);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

            membershipRecyclerView.setLayoutManager(layoutManager);

            List<Membership> items = new ArrayList<>();
            // Rows are added in the order they are displayed.
            items.add(new Membership("NTUC Perkz ", Membership.Type.MAIN_TITLE));
            items.add(new Membership(R.mipmap.img_icon_18_favourites_gold, "Benefits", Membership.Type.SUBTITLE));

            items.add(new Membership("Earn 1.5 points* for every $1 spent in-store", Membership.Type.POINT_TEXT));
            items.add(new Membership("Earn 1.5 points* for every $4 spent in supermarket", Membership.Type.POINT_TEXT, true));
            items.add(new Membership("*capped at 1,000 points daily", Membership.Type.TITLE));

            MembershipAdapter adapter = new MembershipAdapter(getContext(), items);
            membershipRecyclerView.setAdapter(adapter);
        }

        partnerRecyclerView = (RecyclerView) view.findViewById(R.id.partner_recyclerview);
        partnerRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Unlike the membership block, this list is bound even when the partner list is null or
        // empty.
        PartnerAdapter partnerAdapter = new PartnerAdapter(getContext(), profile.getPartners());
        partnerRecyclerView.setAdapter(partnerAdapter);
    }

    @Override
    public void loadData() {

    }
}
