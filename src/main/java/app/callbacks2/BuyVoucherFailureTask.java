/*
 * Runs on the UI thread when the voucher purchase request cannot complete and closes the progress
 * dialog.
 */
package app.callbacks2;

public class BuyVoucherFailureTask implements Runnable {

    public final BuyVoucherCallback callback;

    public BuyVoucherFailureTask(BuyVoucherCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.dismissProgressDialog();
    }
}
