/*
 * Click listener for the redeem details screen's forward control. The quantity lives in the
 * activity and changes only through its static callChangeQuantity; the clicked View is ignored.
 */
package app.callbacks2;

import android.view.View;

import com.braravia.asiamalls.activity.RedeemVoucherDetailsActivity;

/**
 * Steps the redeem quantity forward by one via callChangeQuantity(1).
 */
public class RedeemVoucherNextClickListener implements View.OnClickListener {
    public final RedeemVoucherDetailsActivity activity;

    public RedeemVoucherNextClickListener(RedeemVoucherDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        RedeemVoucherDetailsActivity.callChangeQuantity(activity, 1);
    }
}
