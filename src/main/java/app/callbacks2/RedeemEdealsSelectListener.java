package app.callbacks2;

import com.braravia.asiamalls.activity.BuyVoucherListActivity;
import com.braravia.asiamalls.activity.RedeemEdealsActivity;

public class RedeemEdealsSelectListener implements BuyVoucherListActivity.BuyVoucherCompletionListener {
    public final RedeemEdealsLoadRunnable owner;

    public RedeemEdealsSelectListener(RedeemEdealsLoadRunnable redeemEdealsLoadRunnable) {
        owner = redeemEdealsLoadRunnable;
    }

    @Override
    public void onComplete() {
        // Once the voucher limit has loaded, the deals on the owning activity are shown.
        RedeemEdealsActivity.setupViews(owner.owner.activity);
    }
}
