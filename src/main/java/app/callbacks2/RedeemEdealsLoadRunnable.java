/*
 * Applies a successful e-deals reply on the redeem screen. The featured lists go into
 * DataController, categories and deals go onto the activity, and the voucher limit is fetched.
 * RedeemEdealsSelectListener then calls setupViews once that limit has loaded.
 */
package app.callbacks2;

import com.braravia.asiamalls.DataController;
import com.braravia.asiamalls.activity.RedeemEdealsActivity;
import com.braravia.asiamalls.model.EdealsAvailableData;

public class RedeemEdealsLoadRunnable implements Runnable {
    public final RedeemEdealsCallback owner;
    /**
     * Parsed reply; the application lists and the activity's categories and items all come from
     * it.
     */
    public final EdealsAvailableData data;

    public RedeemEdealsLoadRunnable(RedeemEdealsCallback redeemEdealsCallback, EdealsAvailableData edealsAvailableData) {
        owner = redeemEdealsCallback;
        data = edealsAvailableData;
    }

    @Override
    public void run() {
        ((DataController) owner.activity.getApplicationContext()).edealsList = data.getHomeFeatured();
        ((DataController) owner.activity.getApplicationContext()).edealsFavourites = data.getAmperkzFeatured();
        ((DataController) owner.activity.getApplicationContext()).edealFeatured = data.getEdealFeatured();

        // Categories and items are stored before the limit fetch starts, so they are in place when
        // the completion listener builds the views.
        RedeemEdealsActivity.setCategoryNames(owner.activity, data.getCategory());
        RedeemEdealsActivity.setItems(owner.activity, data.getDeals());

        // The views are set up once the voucher limit has loaded
        owner.activity.fetchVoucherLimit(new RedeemEdealsSelectListener(this));
    }
}
