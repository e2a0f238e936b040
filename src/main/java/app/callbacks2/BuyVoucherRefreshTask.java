package app.callbacks2;

import com.braravia.asiamalls.activity.BuyVoucherListActivity;

public class BuyVoucherRefreshTask implements Runnable {

    public final DelayedPostRunnable callback;

    public BuyVoucherRefreshTask(DelayedPostRunnable callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // Reaches the activity through the callback's owner and asks for the voucher status again.
        BuyVoucherListActivity.checkVoucherStatus(callback.owner.activity);
    }
}
