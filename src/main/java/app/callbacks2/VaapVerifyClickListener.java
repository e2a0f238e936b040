/*
 * Click listener that picks a path from the profile given at construction: a verified profile
 * calls launchVapp, and otherwise requestVappSearch runs. The verified flag is read on each click,
 * not when the listener is built.
 */
package app.callbacks2;

import android.view.View;

import com.braravia.asiamalls.activity.PurchaseVoucherActivity;
import com.braravia.asiamalls.model.Profile;

public class VaapVerifyClickListener implements View.OnClickListener {
    public final PurchaseVoucherActivity activity;
    public final Profile profile;

    public VaapVerifyClickListener(PurchaseVoucherActivity activity, Profile profile) {
        this.activity = activity;
        this.profile = profile;
    }

    @Override
    public void onClick(View v) {
        if (profile.isVaapVerified()) {
            activity.launchVapp();
        } else {
            activity.requestVappSearch();
        }
    }
}
