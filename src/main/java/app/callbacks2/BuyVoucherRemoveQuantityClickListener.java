/*
 * Click listener that passes -1 to the voucher details activity's changeQuantity. It is the
 * counterpart of BuyVoucherAddQuantityClickListener, and applies no lower bound of its own.
 */
package app.callbacks2;

import android.view.View;

import com.braravia.asiamalls.activity.BuyVoucherDetailsActivity;

public class BuyVoucherRemoveQuantityClickListener implements View.OnClickListener {
    
    public final BuyVoucherDetailsActivity activity;

    public BuyVoucherRemoveQuantityClickListener(BuyVoucherDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.changeQuantity(-1);
    }
}
