/*
 * Lists purchasable e-vouchers, keeps a running total of what the user has picked and buys every
 * picked voucher in one request. onResume sets the total back to zero and calls fetchVouchers,
 * which requests the voucher limit behind a progress dialog and passes a completion listener to
 * VoucherLimitCallback2. initViews reads voucherLimit, so setVoucherLimit has to run before it.
 * updateTotal and purchaseVouchers both compare the total first with the obtainable amount and
 * then with the daily leftover. Results from the payment screen and the verify screen trigger
 * another fetch, and the static helpers expose the fields to the callback and listener classes.
 */
package com.braravia.asiamalls.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.callbacks2.BuyVoucherCallback;
import app.callbacks2.BuyVoucherCallback2;
import app.callbacks2.BaseActivity;
import app.callbacks2.BuyVoucherListRefreshListener;
import app.callbacks2.BuyVoucherListReloadListener;
import app.callbacks2.BuyVoucherRefreshListener;
import app.callbacks2.BuyVoucherItemClickListener;
import app.callbacks2.BuyVoucherRetryClickListener;
import app.callbacks2.VoucherLimitCallback2;
import app.callbacks2.VoucherListCallback;
import app.ui.adapters.VoucherAdapter2;
import app.dialog.SingleButtonDialog;
import app.util.ApiRequests;
import app.util.AppUtils;
import common.helper.AuthHeaderBuilder;

import com.braravia.asiamalls.model.PaymentGatewayResponse;
import com.braravia.asiamalls.model.Voucher;
import com.braravia.asiamalls.model.VoucherLimit;
import com.braravia.asiamalls.model.VoucherPurchase;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import sg.com.asiamalls.android.R;

public class BuyVoucherListActivity extends BaseActivity {

    public VoucherLimit voucherLimit;
    public TextView proceedTextView;
    public PaymentGatewayResponse paymentGatewayResponse;
    /**
     * Sum of all deltas passed to updateTotal; it is a long and is set back to zero in onResume
     * before each refetch.
     */
    public long totalAmount;
    /**
     * The list handed to the adapter in initViews. setVouchers replaces the reference, so an
     * adapter built earlier keeps the list it was given.
     */
    public List<Voucher> vouchers = new ArrayList<Voucher>();
    public LinearLayout voucherAmountLayout;
    public TextView voucherAmountTextView;
    /**
     * Read and increased only through the static helpers; nothing in this class resets it.
     */
    public int pendingCount = 0;

    /**
     * Request codes used to tell the payment result from the verify result in onActivityResult.
     */
    public static int requestPaymentCode = 2002;
    public static int requestVerifyCode = 2003;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_voucher_list);

        setupToolbar("Buy E-Vouchers");
        setBackNavigationEnabled(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // An OK payment result checks the status of the stored response, or of the one the
        // "payment gateway response" extra carries.
        if (requestCode == requestPaymentCode) {
            if (resultCode == RESULT_OK) {
                // The stored response is replaced only when the extra is present; otherwise the
                // earlier one stays.
                if (data != null && data.hasExtra("payment gateway response")) {
                    paymentGatewayResponse = new Gson().fromJson(data.getStringExtra("payment gateway response"), PaymentGatewayResponse.class);
                }
                fetchVouchers(new BuyVoucherListReloadListener(this));
            }
        } else if (requestCode == requestVerifyCode) {
            if (resultCode == RESULT_OK) {
                // A verify result triggers a fetch with a different completion listener from the
                // payment result.
                this.fetchVouchers(new BuyVoucherRefreshListener(this));
            }
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Zeroed before the refetch, so the total counts from nothing after each return to this
        // screen, whatever was picked before.
        totalAmount = 0;
        this.fetchVouchers(new BuyVoucherListRefreshListener(this));
    }

    /**
     * Needs voucherLimit to be set, because updateTotal and the balance text both read it. Each
     * call builds a new adapter over the current vouchers list.
     */
    public static void initViews(BuyVoucherListActivity activity)
    {
        RecyclerView voucherRecyclerView = activity.findViewById(R.id.voucher_recyclerview);
        activity.proceedTextView = activity.findViewById(R.id.proceed_textview);
        activity.voucherAmountLayout = activity.findViewById(R.id.voucher_amount_ll);
        activity.voucherAmountTextView = activity.findViewById(R.id.voucher_amount_tv);

        // The button is shown here, but the updateTotal(0) call below hides it again while the
        // total is zero.
        activity.proceedTextView.setVisibility(View.VISIBLE);
        VoucherAdapter2 voucherAdapter = new VoucherAdapter2(activity, activity.vouchers, 3);
        voucherRecyclerView.setAdapter(voucherAdapter);
        voucherRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        voucherAdapter.detailListener = new BuyVoucherItemClickListener(activity);
        activity.proceedTextView.setOnClickListener(new BuyVoucherRetryClickListener(activity));

        activity.updateTotal(0);

        // Example: a balance that formats as "1,000" is shown as "$ 1,000".
        String totalVoucherAmount = AuthHeaderBuilder.concat("$ ", AppUtils.formatInteger(String.valueOf(activity.voucherLimit.getVoucherBalance())));
        activity.voucherAmountLayout.setVisibility(View.VISIBLE);
        activity.voucherAmountTextView.setText(totalVoucherAmount);
    }

    /**
     * Needs a stored paymentGatewayResponse with a payment gateway, whose ref id is sent in the
     * status request; BuyVoucherCallback2 handles the reply.
     */
    public final void requestVoucherStatus() {
        Log.d("###","get voucher status");
        showProgressDialog(getString(R.string.msg_loading_data));
        ApiRequests.getClient().a(ApiRequests.getVoucherStatusRequest(this,paymentGatewayResponse.getPaymentGateway().getRefId()))
                .a(new BuyVoucherCallback2(this));
    }

    /**
     * Requests the voucher limit with the argument "1" behind a loading dialog; the listener goes
     * to VoucherLimitCallback2 with the callback.
     */
    public void fetchVouchers(BuyVoucherCompletionListener listener) {
        AuthHeaderBuilder.withProgress(this, R.string.msg_loading_data).a(ApiRequests.getVoucherLimitRequest(this, "1"))
                .a(new VoucherLimitCallback2(this, listener));
    }

    /**
     * Sends the voucher list request, without a progress dialog, and hands the reply to
     * VoucherListCallback.
     */
    public void fetchPaymentGateway() {
        ApiRequests.getClient().a(ApiRequests.getVoucherListRequest(this))
                .a(new VoucherListCallback(this));
    }

    /**
     * The amount may be negative, so removing items lowers the total. Example: with a total of 30,
     * updateTotal(-30) gives 0 and hides the button.
     */
    public final void updateTotal(int amount) {
        this.totalAmount += amount;

        proceedTextView.setVisibility(totalAmount == 0 ? View.GONE : View.VISIBLE);

        // The obtainable limit is checked first, so its message wins when both limits are
        // exceeded.
        if (totalAmount > voucherLimit.getVoucherObtainable()) {
            // Over total voucher can obtain
            proceedTextView.setText(getString(R.string.account_limit_reached));
            proceedTextView.setBackgroundColor(getResources().getColor(R.color.transparent));
            AuthHeaderBuilder.setTextColor(this, R.color.colorLightGrey, proceedTextView);
        } else if (totalAmount > voucherLimit.getLeftoverPurchaseLimit()) {
            // Over daily leftover limit
            proceedTextView.setText(getString(R.string.purchase_limit_reached));
            proceedTextView.setBackgroundColor(getResources().getColor(R.color.transparent));
            AuthHeaderBuilder.setTextColor(this, R.color.colorLightGrey, proceedTextView);
        } else {
            // Able to buy
            proceedTextView.setText(String.format(getString(R.string.voucher_proceed_to_checkout), totalAmount));
            proceedTextView.setBackground(a.b.j.b.a_2.c(this, R.drawable.rounded_corner_gold_button));
            AuthHeaderBuilder.setTextColor(this, R.color.white, proceedTextView);
        }
    }

    /**
     * Shows a limit dialog with no listener when either limit is exceeded; otherwise it posts one
     * purchase request for all picked vouchers.
     */
    public static void purchaseVouchers(BuyVoucherListActivity activity) {

        if (activity.totalAmount > activity.voucherLimit.getVoucherObtainable()) {
            // Over total voucher can obtain
            new SingleButtonDialog(activity, activity.getString(R.string.account_limit_title), activity.getString(R.string.account_limit_desc), "OK", false, null).show();
        } else if (activity.totalAmount > activity.voucherLimit.getLeftoverPurchaseLimit()) {
            // Over daily purchase quota left
            new SingleButtonDialog(activity, activity.getString(R.string.daily_purchase_limit_title), activity.getString(R.string.daily_purchase_limit_desc), "OK", false, null).show();
        } else {
            List<VoucherPurchase> voucherPurchaseList = new ArrayList<VoucherPurchase>();
            for (Voucher voucher : activity.vouchers) {
                // Only vouchers with a quantity above zero go into the request, each with its own
                // code and quantity.
                if (voucher.getQuantity() > 0) {
                    VoucherPurchase voucherPurchase = new VoucherPurchase();
                    voucherPurchase.setCode(voucher.getCode());
                    voucherPurchase.setQuantity(voucher.getQuantity());
                    voucherPurchaseList.add(voucherPurchase);
                }
            }

            AuthHeaderBuilder.withProgress(activity, R.string.msg_loading_data).a(ApiRequests.postPurchaseVoucherRequest(activity,voucherPurchaseList))
                    .a(new BuyVoucherCallback(activity));
        }
    }

    /**
     * Opens the e-voucher screen on its valid tab and passes the success flag, title and message
     * as extras.
     */
    public final void showPurchaseSuccess(String title, String message) {
        Intent i = new Intent();
        i.putExtra("purchased_success", true);
        i.putExtra("page", MyEvoucherActivity.TabType.VALID.toString());
        i.putExtra("title",title);
        i.putExtra("message",message);
        startActivityWithExtras(this, MyEvoucherActivity.class, i);
    }

    public static void checkVoucherStatus(BuyVoucherListActivity activity) {
        activity.requestVoucherStatus();
    }

    public static VoucherLimit getVoucherLimit(BuyVoucherListActivity activity) {
        return activity.voucherLimit;
    }

    public static int getPendingCount(BuyVoucherListActivity activity) {
        return activity.pendingCount;
    }

    // Returns the count before it is increased
    public static int incrementPendingCount(BuyVoucherListActivity activity) {
        return activity.pendingCount++;
    }

    public static PaymentGatewayResponse getPaymentGatewayResponse(BuyVoucherListActivity activity) {
        return activity.paymentGatewayResponse;
    }

    public static VoucherLimit setVoucherLimit(BuyVoucherListActivity activity, VoucherLimit voucherLimit) {
        activity.voucherLimit = voucherLimit;
        return voucherLimit;
    }

    public static void addToTotal(BuyVoucherListActivity activity, int amount) {
        activity.updateTotal(amount);
    }

    /**
     * Raw List: it replaces the reference and returns the argument; it does not rebuild the
     * adapter.
     */
    public static List setVouchers(BuyVoucherListActivity activity, List vouchers) {
        activity.vouchers = vouchers;
        return vouchers;
    }

    public static PaymentGatewayResponse setPaymentGatewayResponse(BuyVoucherListActivity activity, PaymentGatewayResponse paymentGatewayResponse) {
        activity.paymentGatewayResponse = paymentGatewayResponse;
        return paymentGatewayResponse;
    }

    public static void openPurchaseSuccess(BuyVoucherListActivity activity, String title, String message) {
        activity.showPurchaseSuccess(title, message);
    }

    /**
     * Passed through fetchVouchers to VoucherLimitCallback2, which decides when onComplete runs.
     */
    public interface BuyVoucherCompletionListener {
        void onComplete();
    }
}
