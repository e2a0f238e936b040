/*
 * When a voucher purchase completes, this rechecks the voucher status on the
 * BuyVoucherListActivity through its static checkVoucherStatus helper.
 */
package app.callbacks2;

import com.braravia.asiamalls.activity.BuyVoucherListActivity;
import com.braravia.asiamalls.activity.BuyVoucherListActivity.BuyVoucherCompletionListener;

public class BuyVoucherListReloadListener
        implements BuyVoucherCompletionListener
{

    @Override
    public void onComplete()
    {
        BuyVoucherListActivity.checkVoucherStatus(activity);
    }

    public final BuyVoucherListActivity activity;

    public BuyVoucherListReloadListener(BuyVoucherListActivity buyvoucherlistactivity)
    {
        activity = buyvoucherlistactivity;
    }
}
