/*
 * On click, redeems the voucher at once when the profile given at construction reports
 * isVaapVerified. Otherwise it calls searchVapp on the activity.
 */
package app.callbacks2;

import android.view.View;

import com.braravia.asiamalls.activity.RedeemVoucherActivity;
import com.braravia.asiamalls.model.Profile;

public class RedeemVoucherClickListener implements View.OnClickListener {
    public final RedeemVoucherActivity activity;
    public final Profile profile;

    public RedeemVoucherClickListener(RedeemVoucherActivity activity, Profile profile) {
        this.activity = activity;
        this.profile = profile;
    }

    @Override
    public void onClick(View view) {
        if (profile.isVaapVerified()) {
            RedeemVoucherActivity.callRedeemVoucher(activity);
        } else {
            activity.searchVapp();
        }
    }
}
