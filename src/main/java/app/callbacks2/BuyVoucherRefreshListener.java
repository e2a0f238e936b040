package app.callbacks2;

import com.braravia.asiamalls.activity.BuyVoucherListActivity;

/**
 * Refreshes the voucher list
 */
public class BuyVoucherRefreshListener implements BuyVoucherListActivity.BuyVoucherCompletionListener {

    //The activity instance
    public final BuyVoucherListActivity activity;

    /**
     * Constructor
     */
    public BuyVoucherRefreshListener(BuyVoucherListActivity activity) {

        //Setting the reference to the activity
        this.activity = activity;
    }

    /**
     * Reloads the vouchers shown by the list activity once the completion callback fires.
     */
    @Override
    public void onComplete() {

        //Refreshing the vouchers
        activity.fetchPaymentGateway();
    }
}
