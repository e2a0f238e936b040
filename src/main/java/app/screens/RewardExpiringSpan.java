/*
 * A clickable text span for RewardsFragment that opens the expiring-rewards screen with enter and
 * exit animations and draws its text in white.
 */
package app.screens;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.braravia.asiamalls.activity.RewardExpiringActivity;

import app.callbacks2.BaseActivity;

import sg.com.asiamalls.android.R;

//Clickable span
public class RewardExpiringSpan extends ClickableSpan {
    public final RewardsFragment owner;

    public RewardExpiringSpan(RewardsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View widget) {
        Intent intent = new Intent(owner.activity, RewardExpiringActivity.class);
        owner.startActivity(intent, null);
        ((BaseActivity) owner.activity).overridePendingTransition(R.anim.enter, R.anim.exit);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // super applies the link colour and underline; resetting the colour afterwards keeps the
        // underline but shows the span in white.
        ds.setColor(owner.getResources().getColor(R.color.white));
    }
}
