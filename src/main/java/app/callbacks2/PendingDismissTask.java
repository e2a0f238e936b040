/*
 * When run, closes the progress dialog of the activity held by the given BuyVoucherCallback2.
 */
package app.callbacks2;

public class PendingDismissTask implements Runnable {

    public final BuyVoucherCallback2 callback;

    public PendingDismissTask(BuyVoucherCallback2 callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.dismissProgressDialog();
    }
}
