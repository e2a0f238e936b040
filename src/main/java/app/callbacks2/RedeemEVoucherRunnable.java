package app.callbacks2;

import com.braravia.asiamalls.activity.RedeemEVoucherTabActivity;

public class RedeemEVoucherRunnable implements Runnable {
    public final RedeemEVoucherTabActivity activity;

    public RedeemEVoucherRunnable(RedeemEVoucherTabActivity a) {
        activity = a;
    }

    @Override
    public void run() {
        // Wraps refreshRedeemTab in a Runnable so it can be posted or delayed.
        RedeemEVoucherTabActivity.refreshRedeemTab(activity);
    }
}
