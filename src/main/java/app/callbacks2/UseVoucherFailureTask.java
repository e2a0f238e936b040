/*
 * Posted when the QR image request cannot complete at all. It only closes the progress dialog and
 * shows no error.
 */
package app.callbacks2;

public class UseVoucherFailureTask implements Runnable {

    public final UseVoucherCallback callback;

    public UseVoucherFailureTask(UseVoucherCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.dismissProgressDialog();
    }
}
