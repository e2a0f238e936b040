/*
 * Runnable that dismisses the progress dialog of the activity held by its VoucherListCallback, so
 * the call can be queued on the UI thread.
 */
package app.callbacks2;

public class HideProgressRunnable3 implements Runnable {
    public final VoucherListCallback parent;

    public HideProgressRunnable3(VoucherListCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.activity.dismissProgressDialog();
    }
}
