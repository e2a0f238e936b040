/*
 * Dismisses the progress dialog of the owning VoucherLimitCallback's activity and does nothing
 * else.
 */
package app.callbacks2;

public class HideProgressRunnable implements Runnable {

    public final VoucherLimitCallback owner;

    public HideProgressRunnable(final VoucherLimitCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.dismissProgressDialog();
    }
}
