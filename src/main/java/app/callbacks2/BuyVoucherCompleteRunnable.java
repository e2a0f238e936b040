/*
 * Dismisses the owning VoucherLimitCallback's progress dialog, then calls onComplete on its
 * callback; when that callback is null, only the dialog is dismissed.
 */
package app.callbacks2;

public class BuyVoucherCompleteRunnable implements Runnable {

    public final VoucherLimitCallback owner;

    public BuyVoucherCompleteRunnable(final VoucherLimitCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.dismissProgressDialog();
        if (owner.callback != null)
            owner.callback.onComplete();
    }
}
