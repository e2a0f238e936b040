/*
 * Voucher click handler that, once the voucher limit is loaded, puts the chosen voucher and that
 * limit into the Intent as Gson JSON strings and opens the redeem details screen with request code
 * 2004. Taps made while the limit is still null are ignored.
 */
package app.screens;

import android.content.Intent;

import com.braravia.asiamalls.activity.RedeemVoucherDetailsActivity;
import com.braravia.asiamalls.model.Voucher;
import com.google.gson.Gson;

import app.ui.adapters.VoucherAdapter2.VoucherClickListener;

public class VoucherSelectListener implements VoucherClickListener {

    public final VoucherListFragment2 fragment;

    public VoucherSelectListener(VoucherListFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(Voucher voucher) {
        if (VoucherListFragment2.getVoucherLimit(fragment) != null) {
            Intent voucherDetailsIntent = new Intent();
            voucherDetailsIntent.putExtra("voucher", new Gson().toJson(voucher));
            voucherDetailsIntent.putExtra("voucher_limit", new Gson().toJson(VoucherListFragment2.getVoucherLimit(fragment)));
            // The result comes back to the fragment's onActivityResult, which checks for this same
            // request code.
            fragment.openActivityForResult(fragment.getContext(), RedeemVoucherDetailsActivity.class, voucherDetailsIntent, 2004);
        }
    }
}
