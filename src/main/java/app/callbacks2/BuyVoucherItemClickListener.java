package app.callbacks2;

import android.content.Intent;

import com.braravia.asiamalls.activity.BuyVoucherDetailsActivity;
import com.braravia.asiamalls.activity.BuyVoucherListActivity;
import com.braravia.asiamalls.model.Voucher;
import com.google.gson.Gson;

import app.ui.adapters.VoucherAdapter2;

/**
 * Shows voucher details on click
 */
public class BuyVoucherItemClickListener implements VoucherAdapter2.VoucherActionListener {

    //The activity instance
    public final BuyVoucherListActivity activity;

    /**
     * Constructor
     */
    public BuyVoucherItemClickListener(BuyVoucherListActivity activity) {

        //Setting the reference to the activity
        this.activity = activity;
    }

    @Override
    public void onVoucherSelected(Voucher v) {

        //Building the intent
        Intent intent = new Intent();
        // Both extras are Gson JSON strings, so the details activity must parse them back into
        // matching types.
        intent.putExtra("voucher", new Gson().toJson(v));
        intent.putExtra("voucher_limit", new Gson().toJson(BuyVoucherListActivity.getVoucherLimit(activity)));

        // The details screen returns its gateway response as a payment result.
        activity.startActivityWithExtrasForResult(activity,
                BuyVoucherDetailsActivity.class,
                intent,
                BuyVoucherListActivity.requestPaymentCode);
    }
}
