/*
 * Runnable posted after a successful voucher limit response. It calls onComplete on the listener
 * given to VoucherLimitCallback2, or does nothing when that listener is null.
 */
package app.callbacks2;

public class VoucherLimitLoadedRunnable implements Runnable {
    public final VoucherLimitCallback2 parent;

    public VoucherLimitLoadedRunnable(VoucherLimitCallback2 parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        if (parent.listener != null) {
            parent.listener.onComplete();
        }
    }
}
