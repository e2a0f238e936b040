/*
 * Starts a promotion redeem when tapped. A visitor with no profile gets a login dialog instead.
 * Otherwise the deal id and the chosen quantity from PromotionDetailActivity are posted to the
 * redeem endpoint. The reply goes to RedeemCallback.
 */
package app.callbacks2;

import android.view.View;

import com.braravia.asiamalls.activity.PromotionDetailActivity;
import com.braravia.asiamalls.model.Promotion;

import app.dialog2.MembershipDialog;
import app.util.ApiRequests;
import app.util.AppUtils;
import sg.com.asiamalls.android.R;

public class RedeemClickListener
        implements View.OnClickListener
{

    @Override
    public void onClick(View view)
    {
        // The null profile check decides the path. No request is made without a profile.
        if(AppUtils.getProfile(activity) == null)
        {
            MembershipDialog membershipdialog = new MembershipDialog(activity, "promotion redeem", "Login required.");
            membershipdialog.show();
        } else
        {
            // The endpoint comes from formatting the api_redeem_deals string resource with the API
            // base.
            String s = String.format(activity.getString(R.string.api_redeem_deals), new Object[] {
                    "https://api.mall-app.example/api/1.0"
            });
            Promotion promotion = new Promotion();
            promotion.setDealId(PromotionDetailActivity.getPromotion(activity).getId());
            promotion.setQuantity(PromotionDetailActivity.getQuantity(activity));
            // Progress is shown before the call is enqueued. ApiErrorDisplay and
            // GenericErrorDisplay dismiss it.
            activity.showProgressDialog("Loading...");
            h.f_2 call = ApiRequests.getClient().a(ApiRequests.postPromotionRequest(activity, s, promotion));
            RedeemCallback redeemcallback = new RedeemCallback(this);
            ((h.D) call).a(redeemcallback);
        }
    }

    public final PromotionDetailActivity activity;

    public RedeemClickListener(PromotionDetailActivity promotiondetailactivity)
    {
        activity = promotiondetailactivity;
    }
}
