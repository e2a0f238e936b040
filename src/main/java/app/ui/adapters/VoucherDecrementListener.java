/*
 * Lowers a voucher's quantity by one on tap, never below zero, and shows the new count in the
 * holder's quantity view. It also subtracts the voucher's cash price from the
 * BuyVoucherListActivity running total. The total changes only when the owning adapter has a
 * detailListener, which must then be a BuyVoucherItemClickListener.
 */
package app.ui.adapters;

import android.view.View;

import app.callbacks2.BuyVoucherItemClickListener;

import com.braravia.asiamalls.activity.BuyVoucherListActivity;
import com.braravia.asiamalls.model.Voucher;

public class VoucherDecrementListener implements View.OnClickListener {

    public final VoucherAdapter2.BuyVoucherViewHolder owner;
    public final Voucher voucher;

    public VoucherDecrementListener(VoucherAdapter2.BuyVoucherViewHolder owner, Voucher voucher){
        this.owner = owner;
        this.voucher = voucher;
    }

    @Override
    public void onClick(View view) {

        int quantity = voucher.getQuantity();

        // At quantity 0 nothing changes, but updateQuantity below still runs.
        if (quantity>0) {
            voucher.setQuantity(quantity - 1);
            owner.quantityView.setText(String.valueOf(voucher.getQuantity()));

            VoucherAdapter2.VoucherActionListener listener =owner.owner.detailListener;
            if (listener!=null) {
                // getCash must parse as a whole number; for example, a price of 20 takes 20 off
                // the total.
                int cost = Integer.valueOf(voucher.getCash());
                BuyVoucherListActivity.addToTotal( ( (BuyVoucherItemClickListener)listener).activity, -1 * cost);
            }
        }
        //reset states
        owner.updateQuantity(voucher.getQuantity());
    }

}
