/*
 * Handles the action button on a valid voucher row. It asks the owning adapter's gift listener,
 * cast to GiftingNavigator, to open gifting for that voucher at its bound list position. With no
 * gift listener set, the tap is ignored.
 */
package app.ui.adapters;

import android.view.View;

import app.screens.GiftingNavigator;

import com.braravia.asiamalls.model.Voucher;

public class VoucherActionClickListener implements View.OnClickListener {
    public final Voucher voucher;
    public final VoucherAdapter2.ValidVoucherViewHolder holder;
    public final int position;

    public VoucherActionClickListener(VoucherAdapter2.ValidVoucherViewHolder viewHolder, Voucher voucher, int position) {
        this.holder = viewHolder;
        this.voucher = voucher;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (holder.owner.giftListener != null) {
            ((GiftingNavigator) holder.owner.giftListener).openGifting(voucher, position);
        }
    }
}
