/*
 * Runs on the UI thread with the UserDeal handed over by RedeemCallback. It copies the chosen
 * quantity onto the promotion and the deal, then puts the deal at the top of
 * RedeemedDealsFragment's list. Finally it opens the deals usage activity with both objects as
 * JSON extras, under request code 403.
 */
package app.callbacks2;

import android.content.Intent;

import com.braravia.asiamalls.activity.AmperkzDealsUsageActivity;
import com.braravia.asiamalls.activity.PromotionDetailActivity;
import com.braravia.asiamalls.model.UserDeal;
import com.google.gson.Gson;

import app.screens.RedeemedDealsFragment;

import sg.com.asiamalls.android.R;

public class PromotionDealUsageTask implements Runnable {

  public final RedeemCallback callback;

  public final UserDeal       deal;

  public PromotionDealUsageTask(RedeemCallback callback, UserDeal deal) {
    this.callback = callback;
    this.deal = deal;
  }

  @Override public void run() {

    callback.outer.activity.dismissProgressDialog();
    Intent intent = new Intent(callback.outer.activity, AmperkzDealsUsageActivity.class);
    PromotionDetailActivity.getPromotion(callback.outer.activity).setQuantity(
             PromotionDetailActivity.getQuantity(callback.outer.activity));

    deal.setQuantity(PromotionDetailActivity.getQuantity(callback.outer.activity));
    // The deal's id is replaced by its user deal id, so that value is what the JSON extra carries
    // as id.
    deal.setId(deal.getUserDealId());
    deal.setPromotion(PromotionDetailActivity.getPromotion(callback.outer.activity));

    // Requires RedeemedDealsFragment.instance to be set. Inserting at index 0 and notifying the
    // adapter makes the new deal show first.
    RedeemedDealsFragment.instance.deals.add(0, deal);
    RedeemedDealsFragment.instance.dealsAdapter.notifyDataSetChanged();

    intent.putExtra("user_deal_promotion", new Gson().toJson(deal));
    intent.putExtra("promotion_details",
        new Gson().toJson(PromotionDetailActivity.getPromotion(callback.outer.activity)));

    callback.outer.activity.startActivityForResult(intent, 403);
    callback.outer.activity.overridePendingTransition(R.anim.enter, R.anim.exit);
  }
}
