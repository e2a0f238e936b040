/*
 * Shows one e-voucher, lets the user pick a quantity and starts the purchase of that quantity. The
 * voucher and the user's VoucherLimit arrive as JSON strings in intent extras and are parsed with
 * Gson in onCreate. Every quantity change goes through changeQuantity, which recomputes totalPrice
 * and relabels the redeem button against the account limit and then the daily limit.
 * purchaseVoucher repeats those two checks before it posts a one-item purchase request handled by
 * PaymentCallback. The static helpers give the listener and callback classes access to the fields,
 * including the stored gateway response that onActivityResult hands back to the caller.
 */
package com.braravia.asiamalls.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.callbacks2.BaseActivity;
import app.callbacks2.BuyVoucherExpandClickListener;
import app.callbacks2.BuyVoucherDetailsClickListener;
import app.callbacks2.BuyVoucherRemoveQuantityClickListener;
import app.callbacks2.BuyVoucherAddQuantityClickListener;
import app.callbacks2.BuyVoucherPanelListener;
import app.callbacks2.BuyVoucherPanelListener2;
import app.callbacks2.PaymentCallback;
import app.ui.adapters.TermsAdapter;
import app.dialog.SingleButtonDialog;
import app.util.ApiRequests;
import app.util.AppUtils;
import common.helper.AuthHeaderBuilder;

import com.braravia.asiamalls.model.PaymentGatewayResponse;
import com.braravia.asiamalls.model.Terms;
import com.braravia.asiamalls.model.Voucher;
import com.braravia.asiamalls.model.VoucherLimit;
import com.braravia.asiamalls.model.VoucherPurchase;
import com.google.gson.Gson;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.suke.widget.SwitchButton;

import java.util.ArrayList;
import java.util.List;

import sg.com.asiamalls.android.R;

public class BuyVoucherDetailsActivity extends BaseActivity
{
    public SlidingUpPanelLayout panelLayout;
    public TextView redeemTextView;
    public ImageView addImageView;
    public ImageView subtractImageView;
    public TextView quantityTextView;
    public TextView actionTextView;
    public TextView panelTitleTextView;
    public RecyclerView termsRecyclerView;

    /**
     * Number of vouchers chosen. changeQuantity keeps it at zero or above, but setQuantity writes
     * it without that check.
     */
    public int quantity = 0;
    /**
     * Quantity times the voucher's cash value, recomputed on each changeQuantity call;
     * purchaseVoucher reads this stored value instead of computing it again.
     */
    public int totalPrice = 0;

    public Voucher voucher;
    public VoucherLimit voucherLimit;
    /**
     * Written only through setPaymentGatewayResponse and serialized back to the caller in
     * onActivityResult.
     */
    public PaymentGatewayResponse paymentGatewayResponse;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_voucher_details);

        AppUtils.getProfile(this);

        setupToolbar("E-Voucher Details");
        setBackNavigationEnabled(true);

        // Both objects are used later in onCreate with no null check, so the caller has to supply
        // the "voucher" and "voucher_limit" extras as JSON.
        this.voucher = new Gson().fromJson(getStringExtraOrEmpty(getIntent(), "voucher"), Voucher.class);
        this.voucherLimit = new Gson().fromJson(getStringExtraOrEmpty(getIntent(), "voucher_limit"), VoucherLimit.class);

        TextView titleTextView = findViewById(R.id.title_textview);
        TextView codeTextView = findViewById(R.id.code_textview);
        this.redeemTextView = findViewById(R.id.redeem_textview);
        this.quantityTextView = findViewById(R.id.quantity_textview);
        SwitchButton giftSwitchButton = findViewById(R.id.gift_switchbutton);
        final ImageView codeImageView = findViewById(R.id.code_imageview);
        this.subtractImageView = findViewById(R.id.subtract_imageview);
        this.panelTitleTextView = findViewById(R.id.panel_title_textview);
        this.addImageView = findViewById(R.id.add_imageview);
        this.quantityTextView = findViewById(R.id.quantity_textview);
        this.panelLayout = findViewById(R.id.voucher_slidepanel);
        this.actionTextView = findViewById(R.id.action_textview);
        this.termsRecyclerView = findViewById(R.id.term_recyclerview);

        List<Terms> termList = new ArrayList<Terms>();
        // A header row with empty text comes first, then six content rows; only the last row
        // passes the extra true flag.
        termList.add(new Terms("", Terms.Type.HEADER));
        termList.add(new Terms(getString(R.string.voucher_term_1), Terms.Type.CONTENT));
        termList.add(new Terms(getString(R.string.voucher_term_2), Terms.Type.CONTENT));
        termList.add(new Terms(getString(R.string.voucher_term_3), Terms.Type.CONTENT));
        termList.add(new Terms(getString(R.string.voucher_term_4), Terms.Type.CONTENT));
        termList.add(new Terms(getString(R.string.voucher_term_5), Terms.Type.CONTENT));
        termList.add(new Terms(getString(R.string.voucher_term_6), Terms.Type.CONTENT, true));

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        TermsAdapter adapter = new TermsAdapter(this, termList, this.voucher, 222, false);

        termsRecyclerView.setLayoutManager(layoutManager);
        termsRecyclerView.setAdapter(adapter);

        // With touch off the panel cannot be dragged, so its state changes only from code, such as
        // onBackPressed and purchaseVoucher.
        panelLayout.setTouchEnabled(false);
        panelTitleTextView.setText(String.format(getString(R.string.voucher_buy_panel_title), voucher.getCash()));

        // Setup button
        actionTextView.setOnClickListener(new BuyVoucherExpandClickListener(this));
        redeemTextView.setOnClickListener(new BuyVoucherDetailsClickListener(this));
        subtractImageView.setOnClickListener(new BuyVoucherRemoveQuantityClickListener(this));
        addImageView.setOnClickListener(new BuyVoucherAddQuantityClickListener(this));
        // A delta of zero leaves quantity unchanged but still shows "0" and sets the starting
        // button text and colour.
        changeQuantity(0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // On an OK result for request 2001 the stored gateway response goes back under the
        // "payment gateway response" extra. The exit goes through onBackPressed, so if the panel
        // is expanded at that moment it only collapses and the activity stays open.
        if (requestCode == 2001 && resultCode == RESULT_OK) {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("payment gateway response", new Gson().toJson(paymentGatewayResponse));
            setResult(RESULT_OK,returnIntent);
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first collapses an expanded panel; only a second back press, with the panel not
        // expanded, leaves the screen.
        if(this.panelLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED){
            this.panelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        }else{
            super.onBackPressed();
        }


    }

    /**
     * Takes a signed delta, not a new value. Example: with quantity 2, a delta of -3 would give
     * -1, so the call changes nothing, not even the labels.
     */
    public final void changeQuantity(int quantity)
    {
        if (this.quantity + quantity >= 0) {
            this.quantity = this.quantity + quantity;
            this.quantityTextView.setText(String.valueOf(this.quantity));

            // The cash value is a string parsed with Integer.valueOf, so non-numeric text throws
            // NumberFormatException. Example: quantity 3 and cash "50" give a totalPrice of 150.
            this.totalPrice = this.quantity * Integer.valueOf(this.voucher.getCash());

            // The account limit is checked before the daily limit, so its message wins when both
            // are exceeded. Example: with obtainable 100 and leftover 80, a total of 150 shows the
            // account limit, 90 shows the purchase limit and 50 shows checkout.
            if (totalPrice > voucherLimit.getVoucherObtainable()) {
                // Over total voucher can obtain
                redeemTextView.setText(getString(R.string.account_limit_reached));
                redeemTextView.setBackgroundColor(getResources().getColor(R.color.transparent));
                AuthHeaderBuilder.setTextColor(this, R.color.colorLightGrey, redeemTextView);
            } else if (totalPrice > voucherLimit.getLeftoverPurchaseLimit()) {
                // Over purchase quota per day
                redeemTextView.setText(getString(R.string.purchase_limit_reached));
                redeemTextView.setBackgroundColor(getResources().getColor(R.color.transparent));
                AuthHeaderBuilder.setTextColor(this, R.color.colorLightGrey, redeemTextView);
            } else {
                // Able to buy
                redeemTextView.setText(String.format(getString(R.string.voucher_proceed_to_checkout), totalPrice));
                redeemTextView.setBackground(a.b.j.b.a_2.c(this, R.drawable.rounded_corner_gold_button));
                AuthHeaderBuilder.setTextColor(this, R.color.white, redeemTextView);
            }
        }
    }

    /**
     * Takes a View so it can act as a click handler. It goes through onBackPressed, which
     * collapses an expanded panel and otherwise leaves the screen.
     */
    public void hidePanel(View view)
    {
        onBackPressed();
    }

    /**
     * Writes the quantity directly, with no range check, and updates neither the label nor
     * totalPrice; it returns the value it was given.
     */
    public static int setQuantity(BuyVoucherDetailsActivity activity, int quantity){
        activity.quantity = quantity;
        return quantity;
    }

    public static void adjustQuantity(BuyVoucherDetailsActivity activity, int quantity){
        activity.changeQuantity(quantity);
    }

    public static SlidingUpPanelLayout getSlidingPanel(BuyVoucherDetailsActivity activity) { return activity.panelLayout; }

    /**
     * A zero quantity does nothing. Otherwise the panel is collapsed before any dialog or request,
     * and the limits are checked in the same order as in changeQuantity, using the stored
     * totalPrice.
     */
    public static void purchaseVoucher(BuyVoucherDetailsActivity activity)
    {
        if (activity.quantity != 0) {
            // Check the limit
            activity.panelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            if(activity.totalPrice > activity.voucherLimit.getVoucherObtainable()){
                // The account-limit dialog and the daily-limit dialog each get their own dismissal
                // listener.
                new SingleButtonDialog(activity, activity.getString(R.string.account_limit_title), activity.getString(R.string.account_limit_desc), "OK", false, new BuyVoucherPanelListener(activity)).show();
            } else if (activity.totalPrice > activity.voucherLimit.getLeftoverPurchaseLimit()){
                new SingleButtonDialog(activity, activity.getString(R.string.daily_purchase_limit_title), activity.getString(R.string.daily_purchase_limit_desc), "OK", false, new BuyVoucherPanelListener2(activity)).show();
            }else{
                // The request carries a single entry: this voucher's code with the chosen
                // quantity.
                List<VoucherPurchase> voucherPurchaseList = new ArrayList<VoucherPurchase>();
                VoucherPurchase voucherPurchase = new VoucherPurchase();
                voucherPurchase.setCode(activity.voucher.getCode());
                voucherPurchase.setQuantity(activity.quantity);
                voucherPurchaseList.add(voucherPurchase);

                // The progress dialog is shown before the request is sent; PaymentCallback
                // receives the response.
                activity.showProgressDialog(activity.getString(R.string.msg_loading_data));
                ApiRequests.getClient().a(ApiRequests.postPurchaseVoucherRequest(activity, voucherPurchaseList))
                        .a(new PaymentCallback(activity));
            }
        }
    }

    /**
     * Stores the response for onActivityResult and returns the same object.
     */
    public static PaymentGatewayResponse setPaymentGatewayResponse(BuyVoucherDetailsActivity activity, PaymentGatewayResponse paymentGatewayResponse){
        activity.paymentGatewayResponse = paymentGatewayResponse;
        return paymentGatewayResponse;
    }

    public static PaymentGatewayResponse getPaymentGatewayResponse(BuyVoucherDetailsActivity activity){ return activity.paymentGatewayResponse; }
}
