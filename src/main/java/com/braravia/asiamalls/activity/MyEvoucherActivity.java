/*
 * Lists the user's e-vouchers or e-deals in two tabs, valid and used/expired. The "page" extra
 * chooses the starting tab, and "voucher_type" chooses the kind, with anything but "EDEAL" meaning
 * e-vouchers. The kind fixes the toolbar title and whether the balance row can appear. showTab
 * swaps in EvoucherListFragment or VoucherListFragment3 for that kind, and onLimitLoaded and
 * onIndexSelected fill the balance and the valid-tab label. showNotify sets the bar's content and
 * showNotifyBar slides it down and posts a MyEvoucherRefreshTask for five seconds later, which
 * onDestroy clears. Back goes to MainActivity with FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.braravia.asiamalls.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.callbacks2.BaseActivity;
import app.callbacks2.ValidVoucherClickListener;
import app.callbacks2.UsedVoucherClickListener;
import app.callbacks2.MyEvoucherClickListener;
import app.callbacks2.MyEvoucherRefreshTask;
import app.callbacks2.MyEvoucherAnimationListener;
import app.dialog.SingleButtonDialog;
import app.screens.VoucherLimitCallback3;
import app.screens.EvoucherListFragment;
import app.screens.VoucherListFragment3;
import app.util.AppUtils;

import com.braravia.asiamalls.model.VoucherLimit;

import sg.com.asiamalls.android.R;

public class MyEvoucherActivity extends BaseActivity implements VoucherLimitCallback3 {

    public TextView usedTab;
    public TextView validTab;
    public RelativeLayout usedPanel;
    public RelativeLayout validPanel;
    public VoucherListFragment3 usedFragment;
    public EvoucherListFragment validFragment;
    public TextView amountText;
    public LinearLayout amountLayout;
    /**
     * Holds the selected tab; it is set from the "page" extra and replaced by each showTab call.
     */
    public TabType tab;
    /**
     * Fixed in onCreate; it is passed to every list fragment and checked when showing the balance
     * and the valid-tab label.
     */
    public VoucherType type;
    public LinearLayout notifyBar;
    public ImageView notifyIcon;
    public TextView notifyText;
    /**
     * Created in onCreate; it holds the delayed task posted by showNotifyBar.
     */
    public Handler handler;
    public Animation slideDownAnimation;
    public Animation slideUpAnimation;

    public enum TabType{VALID, USED}
    public enum VoucherType {EVOUCHER, EDEAL}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_evouchers);
        handler = new Handler();

        String tabSelect = getStringExtraOrEmpty(getIntent(), "page");

        String voucherType = getStringExtraOrEmpty(getIntent(), "voucher_type");

        // Only the exact names "VALID" and "USED" set the starting tab.
        if (tabSelect.contentEquals(TabType.VALID.toString())) {
            tab = TabType.VALID;
        } else if (getStringExtraOrEmpty(getIntent(), "page").contentEquals(TabType.USED.toString())) {
            tab = TabType.USED;
        }

        // Example: voucher_type "EDEAL" gives EDEAL, while blank, "EVOUCHER" or any other text
        // gives EVOUCHER.
        if (AppUtils.isBlank(voucherType) || !voucherType.contentEquals(VoucherType.EDEAL.toString())) {
            type = VoucherType.EVOUCHER;
        } else {
            type = VoucherType.EDEAL;
        }

        switch (type) {
            case EDEAL:
                setupToolbar("My E-Deals");
                break;
            case EVOUCHER:
                setupToolbar("My E-Vouchers");
                break;
        }
        setBackNavigationEnabled(true);

        validTab = (TextView)findViewById(R.id.valid_textview);
        usedTab = (TextView)findViewById(R.id.used_textview);
        validPanel = (RelativeLayout)findViewById(R.id.valid_relativelayout);
        usedPanel = (RelativeLayout)findViewById(R.id.used_relativelayout);
        amountLayout = (LinearLayout)findViewById(R.id.my_voucher_amount_ll);
        amountText = (TextView)findViewById(R.id.my_voucher_amount_tv);

        // E-deals keep the balance row GONE. E-vouchers keep its space reserved as INVISIBLE until
        // onLimitLoaded makes it VISIBLE.
        switch (type) {
            case EDEAL:
                amountLayout.setVisibility(View.GONE);
                break;
            case EVOUCHER:
                amountLayout.setVisibility(View.INVISIBLE);
                break;
        }

        usedTab.setText(getString(R.string.voucher_used_expired));
        validTab.setOnClickListener(new ValidVoucherClickListener(this));
        usedTab.setOnClickListener(new UsedVoucherClickListener(this));

        notifyBar = (LinearLayout)findViewById(R.id.notify_bar);
        notifyIcon = (ImageView)findViewById(R.id.notify_bar_icon);
        notifyText = (TextView)findViewById(R.id.notify_bar_text);
        slideDownAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_down_2);
        slideUpAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_up_2);
        notifyBar.setOnClickListener(new MyEvoucherClickListener(this));

        //Show purchase successful dialog
        if (getBooleanExtraOrFalse(getIntent(),"purchased_success") && getIntent() != null && getIntent().getExtras() != null
                && common.helper.AuthHeaderBuilder.hasExtra(this, "message") && common.helper.AuthHeaderBuilder.hasExtra(this, "title")) {
            // Reached only when purchased_success is true and both the title and message extras
            // are present; otherwise no dialog is shown.
            new SingleButtonDialog(this, common.helper.AuthHeaderBuilder.getExtra(this, "title"), common.helper.AuthHeaderBuilder.getExtra(this, "message"),
                    "OK", true, null).show();
        }
        // Runs after the tab views and panels are looked up, because showTab recolours and toggles
        // them.
        showTab(tab);
    }

    public static void selectTab(MyEvoucherActivity activity, TabType tabType) {
        activity.showTab(tabType);
    }

    public static LinearLayout getNotifyBar(MyEvoucherActivity activity) {
        return activity.notifyBar;
    }

    /**
     * Animates only when the bar is currently visible; MyEvoucherAnimationListener is attached to
     * the slide-up animation before it starts.
     */
    public void hideNotifyBar() {
        if (notifyBar != null && notifyBar.getVisibility() == View.VISIBLE) {
            slideUpAnimation.setAnimationListener(new MyEvoucherAnimationListener(this));
            notifyBar.startAnimation(slideUpAnimation);
        }
    }

    /**
     * Any pending task is removed before posting, so repeated calls keep a single
     * MyEvoucherRefreshTask, due 5000 ms after the latest call.
     */
    public void showNotifyBar() {
        if (notifyBar != null) {
            notifyBar.setVisibility(View.VISIBLE);
            notifyBar.startAnimation(slideDownAnimation);

            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(new MyEvoucherRefreshTask(this), 5000);
        }
    }

    @Override
    protected void onDestroy() {
        // Clears pending posts so MyEvoucherRefreshTask does not run after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onLimitLoaded(VoucherLimit voucherLimit) {
        // Example: a balance of 12.5 becomes "$ " joined by AuthHeaderBuilder.concat to
        // AppUtils.formatDecimal("12.5"). The row is shown only for e-vouchers.
        String amount = common.helper.AuthHeaderBuilder.concat("$ ", AppUtils.formatDecimal(String.valueOf(voucherLimit.getVoucherBalance())));
        amountText.setText(amount);
        switch (type) {
            case EDEAL:
                amountLayout.setVisibility(View.GONE);
                break;
            case EVOUCHER:
                amountLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onIndexSelected(int size) {
        validTab.setText(getString(R.string.valid_voucher_tab));

        if (type == VoucherType.EDEAL) {
            validTab.setText(getString(R.string.voucher_valid_with_size, String.valueOf(size)));
        }
    }

    public void resetValidLabel(int size) {
        validTab.setText(R.string.valid_voucher_tab);
    }

    /**
     * Each call creates a new fragment for the tab with the current type and keeps it in
     * validFragment or usedFragment. It then hands the fragment, with container_framelayout, to a
     * new transaction.
     */
    public final void showTab(TabType showTab) {
        tab = showTab;
        if (tab == TabType.VALID) {
            validFragment = EvoucherListFragment.newInstance(type);
            a.b.j.a.c_2 transaction = (a.b.j.a.c_2) c().a();
            transaction.a(R.id.container_framelayout, validFragment, null, 1);
            transaction.c();
            transaction.a();
        } else if (tab ==  TabType.USED){
            usedFragment = VoucherListFragment3.newInstance(type);
            a.b.j.a.c_2 transaction = (a.b.j.a.c_2) c().a();
            transaction.a(R.id.container_framelayout, usedFragment, null, 1);
            transaction.c();
            transaction.a();
        }

        switch (tab) {
            case VALID:
                common.helper.AuthHeaderBuilder.setTextColor(this, R.color.color_505050, usedTab);
                common.helper.AuthHeaderBuilder.setTextColor(this, R.color.colorGoldText, validTab);
                usedPanel.setVisibility(View.GONE);
                validPanel.setVisibility(View.VISIBLE);
                break;
            case USED:
                common.helper.AuthHeaderBuilder.setTextColor(this, R.color.colorGoldText, usedTab);
                common.helper.AuthHeaderBuilder.setTextColor(this, R.color.color_505050, validTab);
                usedPanel.setVisibility(View.VISIBLE);
                validPanel.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Sets only the colour, text and icon; showNotifyBar is what makes the bar visible. The amount
     * fills the placeholder in the success or failure string.
     */
    public void showNotify(Boolean success, String amount) {
        if (success) {
            notifyBar.setBackgroundColor(getResources().getColor(R.color.gold));
            notifyText.setText(String.format(getString(R.string.notify_success_message), amount));
            notifyIcon.setImageResource(R.mipmap.icon_success);
        } else {
            notifyBar.setBackgroundColor(getResources().getColor(R.color.red_background));
            notifyText.setText(String.format(getString(R.string.notify_failed_message), amount));
            notifyIcon.setImageResource(R.mipmap.icon_alert);
        }
    }

    @Override
    public void onBackPressed() {
        // MainActivity is started with FLAG_ACTIVITY_CLEAR_TOP before super.onBackPressed finishes
        // this activity, so back leads to the main screen.
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);
        super.onBackPressed();
    }
}
