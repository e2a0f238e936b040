/*
 * Handles the redeem action on a valid voucher row by requesting that voucher's detail through
 * EvoucherListFragment. It passes the gift listener's parent along with the voucher's code and
 * mobile number. The gift listener must be a GiftingNavigator, and with none set the tap is
 * ignored.
 */
package app.ui.adapters;

import android.view.View;

import app.screens.EvoucherListFragment;
import app.screens.GiftingNavigator;

import com.braravia.asiamalls.model.Voucher;

public class VoucherRedeemClickListener implements View.OnClickListener {
    public final Voucher voucher;
    public final VoucherAdapter2.ValidVoucherViewHolder holder;

    public VoucherRedeemClickListener(VoucherAdapter2.ValidVoucherViewHolder viewHolder, Voucher voucher) {
        this.holder = viewHolder;
        this.voucher = voucher;
    }

    @Override
    public void onClick(View v) {
        if (holder.owner.giftListener != null) {
            EvoucherListFragment.requestVoucherDetail(((GiftingNavigator) holder.owner.giftListener).parent, voucher.getCode(), voucher.getMobileNo());
        }
    }
}
