/*
 * Click listener that calls updateQuantity(activity, true, true).
 * PromotionDetailSecondaryClickListener differs only in passing false as the first flag.
 */
package app.callbacks2;

import android.view.View;

import com.braravia.asiamalls.activity.PromotionDetailActivity;

public class PromotionDetailPrimaryClickListener implements View.OnClickListener {

    public final PromotionDetailActivity activity;

    public PromotionDetailPrimaryClickListener(PromotionDetailActivity activity){ this.activity = activity; }

    @Override
    public void onClick(View view) {
        PromotionDetailActivity.updateQuantity(activity, true, true);
    }
}
