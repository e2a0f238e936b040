/*
 * Finishes a promo code lookup: dismisses the progress dialog, then opens the RewardFragment page
 * for the promo type in the response data.
 */
package app.screens;

import com.braravia.asiamalls.model.PromoCodeResponse;

import app.callbacks2.BaseActivity;

public class PromoCodeRunnable implements Runnable {
    public final PromoCodeCallback owner;
    public final PromoCodeResponse response;

    public PromoCodeRunnable(PromoCodeCallback promoCodeCallback, PromoCodeResponse promoCodeResponse) {
        owner = promoCodeCallback;
        response = promoCodeResponse;
    }

    @Override
    public void run() {
        ((BaseActivity) owner.owner.fragment.getActivity()).dismissProgressDialog();
        RewardFragment.openPage(owner.owner.fragment, response.getData().getPromoType());
    }
}
