/*
 * Runs on the UI thread after any HTTP response to the voucher purchase and closes the progress
 * dialog.
 */
package app.callbacks2;

public class BuyVoucherSuccessTask implements Runnable {

    public final BuyVoucherCallback callback;

    public BuyVoucherSuccessTask(BuyVoucherCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.dismissProgressDialog();
    }
}
