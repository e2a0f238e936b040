package app.callbacks2;

import android.view.View;

import com.braravia.asiamalls.activity.BuyVoucherListActivity;

/**
 * Retries loading on click
 */
public class BuyVoucherRetryClickListener implements View.OnClickListener {

    //The activity instance
    public final BuyVoucherListActivity activity;

    /**
     * Constructor
     */
    public BuyVoucherRetryClickListener(BuyVoucherListActivity activity) {

        //Setting the reference to the activity
        this.activity = activity;
    }

    /**
     * Starts the purchase through the activity's helper; each tap starts its own request.
     */
    @Override
    public void onClick(View view) {

                BuyVoucherListActivity.purchaseVouchers(activity);
    }
}
