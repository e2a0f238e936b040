package app.callbacks2;

import com.braravia.asiamalls.activity.BuyVoucherListActivity;
import com.braravia.asiamalls.activity.BuyVoucherListActivity.BuyVoucherCompletionListener;

/**
 * On completion, loads the voucher list through fetchPaymentGateway. BuyVoucherListReloadListener
 * checks the voucher status instead.
 */
public class BuyVoucherListRefreshListener
        implements BuyVoucherCompletionListener
{

    @Override
    public void onComplete()
    {
        activity.fetchPaymentGateway();
    }

    public final BuyVoucherListActivity activity;

    public BuyVoucherListRefreshListener(BuyVoucherListActivity buyvoucherlistactivity)
    {
        activity = buyvoucherlistactivity;
    }
}
