/*
 * Runnable that only dismisses the progress dialog of the host VoucherLimitCallback2's activity,
 * nothing else.
 */
package app.callbacks2;

public class HostRefreshTask implements Runnable {

    public final VoucherLimitCallback2 host;

    public HostRefreshTask(VoucherLimitCallback2 host) {
        this.host = host;
    }

    @Override
    public void run() {
        //Hiding the progress dialog
        host.activity.dismissProgressDialog();
    }
}
