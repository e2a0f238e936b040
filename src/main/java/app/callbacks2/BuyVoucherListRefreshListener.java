package app.callbacks2;

import com.braravia.asiamalls.activity.BuyVoucherListActivity;
import com.braravia.asiamalls.activity.BuyVoucherListActivity.BuyVoucherCompletionListener;

/**
 * On completion, calls the list activity's refreshList. BuyVoucherListReloadListener uses
 * reloadList instead.
 */
public class BuyVoucherListRefreshListener
        implements BuyVoucherCompletionListener
{

    @Override
    public void onComplete()
    {
        activity.refreshList();
    }

    public final BuyVoucherListActivity activity;

    public BuyVoucherListRefreshListener(BuyVoucherListActivity buyvoucherlistactivity)
    {
        activity = buyvoucherlistactivity;
    }
}
