/*
 * After a successful gift request, stores the gift's mobile number on the gifting screen, leaves
 * that screen through onBackPressed, then hides the progress dialog.
 */
package app.callbacks2;

import com.braravia.asiamalls.activity.GiftingActivity;

public class GiftingSuccessRunnable implements Runnable {

    public final ServerErrorHandler owner;

    public GiftingSuccessRunnable(final ServerErrorHandler owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        GiftingActivity.updateMobileNo(owner.activity, owner.gift.getMobileNo());
        owner.activity.onBackPressed();
        owner.activity.dismissProgressDialog();
    }
}
