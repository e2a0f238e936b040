/*
 * Clickable text span for the voucher purchase screen. A tap opens VoucherOutletActivity, and the
 * span draws in the gold colour with the Roboto Regular font from assets.
 */
package app.callbacks2;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.braravia.asiamalls.activity.PurchaseVoucherActivity;
import com.braravia.asiamalls.activity.VoucherOutletActivity;

import sg.com.asiamalls.android.R;

public class VoucherOutletSpan extends ClickableSpan {
    public final PurchaseVoucherActivity activity;


    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity, VoucherOutletActivity.class);
        activity.startActivity(intent);
    }

    public VoucherOutletSpan(PurchaseVoucherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        // The parent draw state is applied first, so the colour and typeface set here replace its
        // defaults; the font is loaded from the asset each time this runs.
        super.updateDrawState(textPaint);
        textPaint.setColor(activity.getResources().getColor(R.color.gold));
        textPaint.setTypeface(Typeface.createFromAsset(activity.getAssets(), "fonts/Roboto-Regular.ttf"));
    }
}
