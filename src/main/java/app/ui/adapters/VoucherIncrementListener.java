/*
 * Raises a voucher's quantity by one on tap, with no upper limit here, and shows the new count.
 * When the owning adapter has a detailListener, it also adds the voucher's cash price to the
 * BuyVoucherListActivity total through that listener's activity.
 */
package app.ui.adapters;

import android.view.View;

import app.callbacks2.BuyVoucherItemClickListener;

import com.braravia.asiamalls.activity.BuyVoucherListActivity;
import com.braravia.asiamalls.model.Voucher;

public class VoucherIncrementListener implements View.OnClickListener {

    public final VoucherAdapter2.BuyVoucherViewHolder owner;
    public final Voucher voucher;

    public VoucherIncrementListener(VoucherAdapter2.BuyVoucherViewHolder owner, Voucher voucher){
        this.owner = owner;
        this.voucher = voucher;
    }


    @Override
    public void onClick(View view) {

        int oldQ = voucher.getQuantity();
        int newQ = oldQ + 1;
        voucher.setQuantity(newQ);

        owner.quantityView.setText(String.valueOf(voucher.getQuantity()));

        VoucherAdapter2.VoucherActionListener listener =owner.owner.detailListener;

        if (listener!=null) {
            // getCash must parse as a whole number; for example, going from 1 to 2 at cash 15 adds
            // 15, the same amount a decrement removes.
            int cost = Integer.valueOf(voucher.getCash());

            // The cast requires the listener to be a BuyVoucherItemClickListener.
            BuyVoucherListActivity.addToTotal( ( (BuyVoucherItemClickListener)listener).activity,cost);

        }

        //reset states
        owner.updateQuantity(voucher.getQuantity());
    }
}
