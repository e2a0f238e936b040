/*
 * Click listener that passes +1 to the voucher details activity's changeQuantity.
 * BuyVoucherRemoveQuantityClickListener is the matching -1 control.
 */
package app.callbacks2;

import android.view.View;

import com.braravia.asiamalls.activity.BuyVoucherDetailsActivity;

public class BuyVoucherAddQuantityClickListener implements View.OnClickListener {

    public final BuyVoucherDetailsActivity activity;

    public BuyVoucherAddQuantityClickListener(BuyVoucherDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.changeQuantity(1);
    }
}
