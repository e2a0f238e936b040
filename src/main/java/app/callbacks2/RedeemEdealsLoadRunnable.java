package app.callbacks2;

import com.braravia.asiamalls.DataController;
import com.braravia.asiamalls.activity.RedeemEdealsActivity;
import com.braravia.asiamalls.model.EdealsAvailableData;

public class RedeemEdealsLoadRunnable implements Runnable {
    public final RedeemEdealsCallback owner;
    public final EdealsAvailableData data;

    public RedeemEdealsLoadRunnable(RedeemEdealsCallback redeemEdealsCallback, EdealsAvailableData edealsAvailableData) {
        owner = redeemEdealsCallback;
        data = edealsAvailableData;
    }

    /**
     * Writes the same application-wide fields as the home screen, so each screen overwrites the
     * other's lists.
     */
    @Override
    public void run() {
        ((DataController) owner.activity.getApplicationContext()).edealsList = data.getHomeFeatured();
        ((DataController) owner.activity.getApplicationContext()).edealsFavourites = data.getAmperkzFeatured();
        ((DataController) owner.activity.getApplicationContext()).edealFeatured = data.getEdealFeatured();

        RedeemEdealsActivity.bindCategory(owner.activity, data.getCategory());
        RedeemEdealsActivity.bindDeals(owner.activity, data.getDeals());

        //set buy voucher complete listener
        owner.activity.setCompletionListener(new RedeemEdealsSelectListener(this));
    }
}
