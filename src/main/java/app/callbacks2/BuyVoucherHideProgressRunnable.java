/*
 * Posted by BuyVoucherCallback2 when it gives up retrying, to hide the activity's progress dialog
 * on the UI thread.
 */
package app.callbacks2;

public class BuyVoucherHideProgressRunnable implements Runnable {
    public final BuyVoucherCallback2 owner;

    public BuyVoucherHideProgressRunnable(BuyVoucherCallback2 buyVoucherCallback2) {
        owner = buyVoucherCallback2;
    }

    @Override
    public void run() {
        owner.activity.dismissProgressDialog();
    }
}
