package app.screens;

import android.content.Intent;

import com.braravia.asiamalls.activity.GiftingActivity;
import com.braravia.asiamalls.model.Voucher;
import com.google.gson.Gson;

import app.ui.adapters.VoucherAdapter2;
import app.util.DataHolder;

/**
 * Opens the gifting screen for a voucher picked in the e-voucher list. The voucher travels as Gson
 * JSON, together with its list index and the fragment's voucher type, under fixed extra keys. The
 * list adapter is parked in the DataHolder singleton first, so the gifting screen can reach that
 * same adapter instance.
 */
public class GiftingNavigator implements VoucherAdapter2.VoucherGiftListener {
    public final EvoucherListFragment parent;

    public final VoucherAdapter2 voucherListAdapter;

    public GiftingNavigator(EvoucherListFragment fragment, VoucherAdapter2 adapter) {
        this.parent = fragment;
        this.voucherListAdapter = adapter;
    }

    @Override
    public void openGifting(Voucher voucher, int index) {
        DataHolder.getInstance().voucherAdapter = voucherListAdapter;
        Intent intent = new Intent();
        intent.putExtra("voucher", new Gson().toJson(voucher));
        intent.putExtra("valid_voucher_index", index);
        // Calling toString here means the fragment's voucher type must be non-null, or this throws
        // a NullPointerException before the screen opens.
        intent.putExtra("voucher_type", EvoucherListFragment.getVoucherType(parent).toString());
        parent.startActivityWithExtras(parent.getContext(), GiftingActivity.class, intent);

    }
}
