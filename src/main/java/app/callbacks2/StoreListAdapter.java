/*
 * Runnable that only dismisses the progress dialog of the activity held by its
 * VoucherListCallback; it touches no list or adapter.
 */
package app.callbacks2;

public class StoreListAdapter implements Runnable {
    public final VoucherListCallback parent;

    public StoreListAdapter(VoucherListCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.activity.dismissProgressDialog();
    }
}
