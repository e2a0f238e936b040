package app.callbacks2;

import android.view.View;

import com.braravia.asiamalls.activity.BuyVoucherDetailsActivity;

/**
 * Forwards a click to BuyVoucherDetailsActivity.purchaseVoucher for the activity given at
 * construction.
 */
public class BuyVoucherDetailsClickListener implements View.OnClickListener {

    public final BuyVoucherDetailsActivity activity;

    public BuyVoucherDetailsClickListener(BuyVoucherDetailsActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        BuyVoucherDetailsActivity.purchaseVoucher(activity);
    }
}
