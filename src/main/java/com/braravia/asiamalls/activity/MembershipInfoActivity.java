/*
 * A two-tab screen that switches between membership information and partner information. The
 * "page" intent extra picks the first tab. Taps on the tab labels go to
 * MembershipTypeClickListener and PartnerMembershipClickListener, each given this activity.
 * showPage is the one place that swaps the fragment in container_framelayout, recolours the labels
 * and shows the matching panel.
 */
package com.braravia.asiamalls.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.callbacks2.BaseActivity;
import app.callbacks2.MembershipTypeClickListener;
import app.callbacks2.PartnerMembershipClickListener;
import app.screens.MembershipFragment;
import app.screens.PartnersFragment;

import sg.com.asiamalls.android.R;

public class MembershipInfoActivity extends BaseActivity {

    public TextView membershipText;
    public TextView partnerText;
    public RelativeLayout membershipPanel;
    public RelativeLayout partnerPanel;

    public enum MembershipPage{MEMBERSHIP, PARTNER}
    /**
     * Holds the last page passed to showPage; it is set in onCreate from the "page" extra.
     */
    public MembershipPage currentPage;

    /**
     * Static entry point for code holding the activity; it forwards to showPage.
     */
    public static void showPageFor(MembershipInfoActivity context, MembershipPage page) {
        context.showPage(page);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_membership_info);
        setupToolbar("Membership Info");
        setToolbarNavigation(true, R.mipmap.img_icon_close);

        membershipText = (TextView)findViewById(R.id.membership_textview);
        partnerText = (TextView)findViewById(R.id.partner_textview);
        membershipPanel = (RelativeLayout)findViewById(R.id.membership_relativelayout);
        partnerPanel = (RelativeLayout)findViewById(R.id.partner_relativelayout);

        membershipText.setOnClickListener(new MembershipTypeClickListener(this));
        partnerText.setOnClickListener(new PartnerMembershipClickListener(this));
        
        // The extra is compared with the enum names, so only the exact text "MEMBERSHIP" or
        // "PARTNER" sets the starting tab.
        if(getIntent().getStringExtra("page").contentEquals(MembershipPage.MEMBERSHIP.toString())){
            currentPage = MembershipPage.MEMBERSHIP;
        } else if (getIntent().getStringExtra("page").contentEquals(MembershipPage.PARTNER.toString())){
            currentPage = MembershipPage.PARTNER;
        }

        showPage(currentPage);
    }

    /**
     * Each call creates a new fragment for the chosen page, even if that page is already showing,
     * and hands it with container_framelayout to a new transaction.
     */
    public final void showPage(MembershipPage page) {
        currentPage = page;
        if(currentPage == MembershipPage.MEMBERSHIP) {
            MembershipFragment membershipFragment = new MembershipFragment();
            a.b.j.a.c_2 transaction = (a.b.j.a.c_2) c().a();
            transaction.b(R.id.container_framelayout, membershipFragment);
            transaction.c();
            transaction.a();
        } else if(currentPage == MembershipPage.PARTNER) {
            PartnersFragment emptyFragment = PartnersFragment.newInstance();
            a.b.j.a.c_2 transaction = (a.b.j.a.c_2) c().a();
            transaction.b(R.id.container_framelayout, emptyFragment);
            transaction.c();
            transaction.a();
        }

        // The selected tab's label turns colorGoldText and the other tab's label turns
        // color_505050. Only the selected tab's panel stays visible.
        switch (currentPage) {
            case MEMBERSHIP:
                common.helper.AuthHeaderBuilder.setTextColor(this, R.color.colorGoldText, membershipText);
                common.helper.AuthHeaderBuilder.setTextColor(this, R.color.color_505050, partnerText);
                membershipPanel.setVisibility(View.VISIBLE);
                partnerPanel.setVisibility(View.GONE);
                break;
            case PARTNER:
                common.helper.AuthHeaderBuilder.setTextColor(this, R.color.color_505050, membershipText);
                common.helper.AuthHeaderBuilder.setTextColor(this, R.color.colorGoldText, partnerText);
                membershipPanel.setVisibility(View.GONE);
                partnerPanel.setVisibility(View.VISIBLE);
                break;
        }
    }
}
