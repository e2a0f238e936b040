/*
 * Redemption screen with two tabs, e-voucher and car park, each backed by a fragment placed in a
 * single container. onCreate reads the required page extra and calls showPage. showPage swaps the
 * fragment, recolours the two tab labels and toggles their layouts. Tab clicks go to listener
 * objects built with this activity. As a VoucherLimitCallback3, the activity also receives the
 * voucher limit and fills in the voucher and car park balance labels.
 */
package com.braravia.asiamalls.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.callbacks2.BaseActivity;
import app.callbacks2.UsePointCarparkClickListener;
import app.callbacks2.UsePointEvoucherClickListener;
import common.helper.AuthHeaderBuilder;
import app.screens.CarparkPointFragment;
import app.screens.VoucherLimitCallback3;
import app.screens.VoucherListFragment2;
import app.tracking.SdkUtil;
import app.util.AppUtils;

import com.braravia.asiamalls.model.Profile;
import com.braravia.asiamalls.model.VoucherLimit;

import sg.com.asiamalls.android.R;

public class UsePointActivity extends BaseActivity implements VoucherLimitCallback3 {

    /**
     * The constant names double as the values of the page intent extra and are compared through
     * toString.
     */
    public enum RedemptionPage {
        EVOUCHER, CARPARK
    }

    public TextView evoucherText;
    public TextView carparkText;
    public RedemptionPage selectedPage;
    public RelativeLayout evoucherLayout;
    public RelativeLayout carparkLayout;
    public LinearLayout amountLayout;
    public TextView voucherAmountText;
    public TextView carparkAmountText;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A resultCode of 0 equals Activity.RESULT_CANCELED. Any result with that code, whatever
        // the request, returns the screen to the e-voucher tab.
        if (resultCode == 0) {
            selectedPage = RedemptionPage.EVOUCHER;
            showPage(selectedPage);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_use_point);
        setupToolbar(getString(R.string.reward_redemption));
        setBackNavigationEnabled(true);

        evoucherText = (TextView) findViewById(R.id.evoucher_textview);
        carparkText = (TextView) findViewById(R.id.carpark_textview);
        evoucherLayout = (RelativeLayout) findViewById(R.id.evoucher_relativelayout);
        carparkLayout = (RelativeLayout) findViewById(R.id.carpark_relativelayout);
        amountLayout = (LinearLayout) findViewById(R.id.redemption_voucher_amount_ll);
        voucherAmountText = (TextView) findViewById(R.id.redemption_voucher_amount_tv);
        carparkAmountText = (TextView) findViewById(R.id.redemption_carpark_amount_tv);
        evoucherText.setOnClickListener(new UsePointEvoucherClickListener(this));
        carparkText.setOnClickListener(new UsePointCarparkClickListener(this));
        // The page extra must be present and must equal one of the RedemptionPage names, because
        // getStringExtra is dereferenced directly.
        if (getIntent().getStringExtra("page").contentEquals(RedemptionPage.EVOUCHER.toString())) {
            selectedPage = RedemptionPage.EVOUCHER;
        } else if (getIntent().getStringExtra("page").contentEquals(RedemptionPage.CARPARK.toString())) {
            selectedPage = RedemptionPage.CARPARK;
        }
        showPage(selectedPage);
    }

    /**
     * Each call replaces the fragment in the container without pushing it on the back stack, so
     * Back leaves the screen.
     */
    public final void showPage(RedemptionPage page) {
        // Both the fragment choice and the switch below key off this field.
        selectedPage = page;

        // A fresh fragment is created on every call and replaces whatever the container held.
        if(selectedPage == RedemptionPage.EVOUCHER) {
            VoucherListFragment2 fragment = new VoucherListFragment2();
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.container_framelayout, fragment);
            ft.commit();
        } else if (selectedPage == RedemptionPage.CARPARK) {
            CarparkPointFragment carparkFragment = CarparkPointFragment.newInstance();
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.container_framelayout, carparkFragment);
            ft.commit();
        }

        // The selected tab label gets the gold colour and the other gets the grey. Only the
        // selected tab's layout stays visible.
        switch (selectedPage) {
            case EVOUCHER:
                AuthHeaderBuilder.setTextColor(this,R.color.color_505050, carparkText);
                AuthHeaderBuilder.setTextColor(this,R.color.colorGoldText, evoucherText);
                carparkLayout.setVisibility(View.GONE);
                evoucherLayout.setVisibility(View.VISIBLE);
                break;
            case CARPARK:
                AuthHeaderBuilder.setTextColor(this,R.color.colorGoldText, carparkText);
                AuthHeaderBuilder.setTextColor(this,R.color.color_505050, evoucherText);
                carparkLayout.setVisibility(View.VISIBLE);
                evoucherLayout.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onIndexSelected(int index) {

    }

    @Override
    public void onLimitLoaded(VoucherLimit limit) {
        // The voucher label shows the loaded limit's voucher balance after a "$ " prefix. The car
        // park label uses SdkUtil's total balance for the stored profile, not the limit.
        amountLayout.setVisibility(View.VISIBLE);
        Profile profile = AppUtils.getProfile(UsePointActivity.this);
        String amount = AuthHeaderBuilder.concat("$ ",AppUtils.formatInteger(String.valueOf(limit.getVoucherBalance())));
        voucherAmountText.setText(amount);

        amount = "$ " + SdkUtil.getTotalBalance(profile);
        carparkAmountText.setText(amount);
    }
}
