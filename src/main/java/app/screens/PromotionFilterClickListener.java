/*
 * Opens the promotion filter selector for a PromotionFragment with request code 401 and a slide-up
 * animation. It is started through the fragment, so the chosen filter returns to that fragment's
 * onActivityResult.
 */
package app.screens;

import android.content.Intent;
import android.view.View;

import com.braravia.asiamalls.activity.PromotionFilterSelectorActivity;

import app.callbacks2.BaseActivity;

import sg.com.asiamalls.android.R;

public class PromotionFilterClickListener implements View.OnClickListener {

    public final PromotionFragment owner;

    public PromotionFilterClickListener(PromotionFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner.context, PromotionFilterSelectorActivity.class);
        owner.startActivityForResult(intent, 401);
        ((BaseActivity) owner.context).overridePendingTransition(R.anim.slide_up, R.anim.stay);
    }
}
