/*
 * Handles a tap on a promotion cell. It logs a promotion event with the promotion's title,
 * serializes the whole Promotion to JSON under "promotion_details", and starts
 * PromotionDetailActivity for a result with request code 402 through the adapter's
 * PromotionFragment. The context is cast to BaseActivity for logging and to MainActivity for the
 * transition.
 */
package app.ui.adapters;

import android.content.Intent;
import android.view.View;

import com.braravia.asiamalls.activity.MainActivity;
import com.braravia.asiamalls.activity.PromotionDetailActivity;
import com.braravia.asiamalls.model.Promotion;
import com.google.gson.Gson;

import app.callbacks2.BaseActivity;

import sg.com.asiamalls.android.R;

import static app.ui.adapters.PromotionGridAdapter.getContext;
import static app.ui.adapters.PromotionGridAdapter.getListener;

public class PromotionClickListener implements View.OnClickListener {

    public final PromotionGridAdapter adapter;
    public final Promotion promotion;

    public PromotionClickListener(PromotionGridAdapter adapter, Promotion promotion) {
        this.adapter = adapter;
        this.promotion = promotion;
    }

    @Override
    public void onClick(View v) {
        ((BaseActivity) getContext(adapter)).logPromotionEvent("AMperkz Deals", "AMperkz Deals - Tap on promotion", promotion.getTitle());
        Intent intent = new Intent(getContext(adapter), PromotionDetailActivity.class);
        Gson gson = new Gson();
        intent.putExtra("promotion_details", gson.toJson(promotion));
        // With no fragment set, the detail screen is not opened, but the event is still logged and
        // the transition override below still runs.
        if (getListener(adapter) != null) {
            getListener(adapter).startActivityForResult(intent, 402, null);
        }
        ((MainActivity) getContext(adapter)).overridePendingTransition(R.anim.enter, R.anim.exit);
    }
}
