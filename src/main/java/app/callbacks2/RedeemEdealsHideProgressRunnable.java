/*
 * Posted from RedeemEdealsCallback to hide the redeem e-deals activity's progress dialog on the UI
 * thread.
 */
package app.callbacks2;

public class RedeemEdealsHideProgressRunnable implements Runnable {
    public final RedeemEdealsCallback owner;

    public RedeemEdealsHideProgressRunnable(RedeemEdealsCallback redeemEdealsCallback) {
        owner = redeemEdealsCallback;
    }

    @Override
    public void run() {
        owner.activity.dismissProgressDialog();
    }
}
