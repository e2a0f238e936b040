/*
 * A clickable text span on the redeem voucher screen. A tap opens VoucherOutletActivity, and the
 * text is drawn in the gold color with the fonts/Roboto-Regular.ttf asset.
 */
package app.callbacks2;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.braravia.asiamalls.activity.RedeemVoucherActivity;
import com.braravia.asiamalls.activity.VoucherOutletActivity;

import sg.com.asiamalls.android.R;

public class VoucherOutletLinkSpan extends ClickableSpan {
    public final RedeemVoucherActivity activity;

    public VoucherOutletLinkSpan(RedeemVoucherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, VoucherOutletActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint ds) {// override updateDrawState
        // The base call applies the default link styling first. The color and typeface set after
        // it replace those defaults, while the underline stays.
        super.updateDrawState(ds);
        ds.setColor(activity.getResources().getColor(R.color.gold));
        // The font is loaded from assets again each time the draw state is updated.
        Typeface font = Typeface.createFromAsset(activity.getAssets(), "fonts/Roboto-Regular.ttf");
        ds.setTypeface(font);
    }
}
