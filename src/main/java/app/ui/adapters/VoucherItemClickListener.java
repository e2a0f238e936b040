/*
 * Forwards a tap on an e-voucher row to the adapter's clickListener with the bound voucher, and
 * does nothing when no listener is set.
 */
package app.ui.adapters;

import android.view.View;

import com.braravia.asiamalls.model.Voucher;

public class VoucherItemClickListener implements View.OnClickListener {
    public final VoucherAdapter2.EVoucherViewHolder holder;
    public final Voucher voucher;

    public VoucherItemClickListener(VoucherAdapter2.EVoucherViewHolder holder, Voucher voucher) {
        this.holder = holder;
        this.voucher = voucher;
    }

    @Override
    public void onClick(View v) {
        // The listener is looked up at tap time, so a listener set after binding still receives
        // the click.
        if (this.holder.owner.clickListener != null) {
            this.holder.owner.clickListener.onClick(this.voucher);
        }
    }
}
