/*
 * Schedules a purchase retry: when run, it posts BuyVoucherRefreshTask to run after 3000 ms.
 */
package app.callbacks2;

import android.os.Handler;

public class DelayedPostRunnable implements Runnable {
    public final BuyVoucherCallback2 owner;

    public DelayedPostRunnable(BuyVoucherCallback2 buyVoucherCallback2) {
        owner = buyVoucherCallback2;
    }

    @Override
    public void run() {
        // Handler() binds to the looper of the calling thread. This is posted through
        // runOnUiThread, so it targets the main thread. 3000 ms is a three-second pause.
        new Handler().postDelayed(new BuyVoucherRefreshTask(this),
                3000);
    }
}
