/*
 * Click listener that, for any click on its view, calls the static confirmRedeem on the redeem
 * details screen it was built with.
 */
package app.callbacks2;

import android.view.View;

import com.braravia.asiamalls.activity.RedeemVoucherDetailsActivity;

public class RedeemVoucherClickListener2 implements View.OnClickListener {
    public final RedeemVoucherDetailsActivity activity;

    public RedeemVoucherClickListener2(RedeemVoucherDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        RedeemVoucherDetailsActivity.confirmRedeem(activity);
    }
}
