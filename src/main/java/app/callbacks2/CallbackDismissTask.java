/*
 * When run, closes the progress dialog of the activity held by the given BuyVoucherCallback2.
 */
package app.callbacks2;

public class CallbackDismissTask implements Runnable {

    public final BuyVoucherCallback2 callback;

    public CallbackDismissTask(BuyVoucherCallback2 callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.dismissProgressDialog();
    }
}
