/*
 * Forwards a tap on a buy-voucher row to the detailListener of the VoucherAdapter2 that owns the
 * row's holder, passing the voucher fixed at construction; nothing happens when no listener is
 * set.
 */
package app.ui.adapters;

import android.view.View;

import com.braravia.asiamalls.model.Voucher;

public class VoucherClickListener2 implements View.OnClickListener {
    public final VoucherAdapter2.BuyVoucherViewHolder owner;
    public final Voucher voucher;

    public VoucherClickListener2(VoucherAdapter2.BuyVoucherViewHolder owner, Voucher voucher){
        this.owner = owner;
        this.voucher = voucher;
    }

    @Override
    public void onClick(View view) {

        VoucherAdapter2.VoucherActionListener listener =owner.owner.detailListener;

        if (listener!=null) {

            final Voucher selected = voucher;
            listener.onVoucherSelected(selected);
        }

    }
}
