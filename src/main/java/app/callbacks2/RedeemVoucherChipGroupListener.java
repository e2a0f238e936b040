package app.callbacks2;

import android.support.design.chip.ChipGroup;

import com.braravia.asiamalls.activity.RedeemVoucherDetailsActivity;

public class RedeemVoucherChipGroupListener implements ChipGroup.c_2 {

    public final RedeemVoucherDetailsActivity activity;


    /**
     * A chip group listener bound to one redeem voucher details activity.
     */
    public RedeemVoucherChipGroupListener(RedeemVoucherDetailsActivity activity) {
        this.activity = activity;
    }


}
