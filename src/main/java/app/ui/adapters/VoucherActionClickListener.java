package app.ui.adapters;

import android.view.View;

import app.screens.GiftingNavigator;

import com.braravia.asiamalls.model.Voucher;

/**
 * Opens gifting for the voucher at its bound position. giftListener must be a GiftingNavigator, or
 * the cast throws.
 */
public class VoucherActionClickListener implements View.OnClickListener {
    public final Voucher voucher;
    public final VoucherAdapter.ValidVoucherViewHolder holder;
    public final int position;

    public VoucherActionClickListener(VoucherAdapter.ValidVoucherViewHolder viewHolder, Voucher voucher, int position) {
        this.holder = viewHolder;
        this.voucher = voucher;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (holder.adapter.giftListener != null) {
            ((GiftingNavigator) holder.adapter.giftListener).openGifting(voucher, position);
        }
    }
}
