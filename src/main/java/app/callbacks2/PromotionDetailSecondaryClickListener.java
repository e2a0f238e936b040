/*
 * Click listener that calls updateQuantity(activity, false, true). It is the counterpart of
 * PromotionDetailPrimaryClickListener, which passes true first.
 */
package app.callbacks2;

import android.view.View;

import com.braravia.asiamalls.activity.PromotionDetailActivity;

public class PromotionDetailSecondaryClickListener implements View.OnClickListener {

    public final PromotionDetailActivity activity;

    public PromotionDetailSecondaryClickListener(PromotionDetailActivity activity){ this.activity = activity; }

    @Override
    public void onClick(View view) {
        PromotionDetailActivity.updateQuantity(activity, false, true);
    }
}
