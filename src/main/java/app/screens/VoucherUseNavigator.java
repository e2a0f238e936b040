package app.screens;

import android.content.Intent;

import com.braravia.asiamalls.activity.UseVoucherDetailsActivity;
import com.braravia.asiamalls.model.Voucher;
import com.google.gson.Gson;

import app.ui.adapters.VoucherAdapter2;

/**
 * Opens the voucher usage details screen when a voucher in the e-voucher list is tapped. The
 * voucher travels as Gson JSON, together with the fragment's voucher type as a string, under fixed
 * extra keys. Unlike GiftingNavigator, no index or adapter is handed over.
 */
public class VoucherUseNavigator implements VoucherAdapter2.VoucherClickListener {

    public final EvoucherListFragment parent;

    public VoucherUseNavigator(EvoucherListFragment parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(Voucher voucher) {
        Intent intent = new Intent();
        intent.putExtra("voucher", new Gson().toJson(voucher));
        intent.putExtra("voucher_type", EvoucherListFragment.getVoucherType(parent).toString());
        parent.startActivityWithExtras(parent.getContext(), UseVoucherDetailsActivity.class, intent);
    }
}
