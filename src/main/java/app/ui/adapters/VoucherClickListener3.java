/*
 * Forwards a tap on a valid voucher row to the owning adapter's click listener with the bound
 * voucher, and does nothing when no listener is set.
 */
package app.ui.adapters;

import android.view.View;

import com.braravia.asiamalls.model.Voucher;

public class VoucherClickListener3 implements View.OnClickListener {
    public final Voucher voucher;
    public final VoucherAdapter2.ValidVoucherViewHolder holder;

    public VoucherClickListener3(VoucherAdapter2.ValidVoucherViewHolder viewHolder, Voucher voucher) {
        this.holder = viewHolder;
        this.voucher = voucher;
    }

    @Override
    public void onClick(View v) {
        if (holder.owner.clickListener != null) {
            holder.owner.clickListener.onClick(voucher);
        }
    }
}
