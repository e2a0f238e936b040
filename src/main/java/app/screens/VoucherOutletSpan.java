/*
 * Clickable text span that opens VoucherOutletActivity when tapped. It draws its text in the gold
 * colour with the Roboto Regular font from assets. Resources and assets come through the
 * fragment's context, so the fragment must be attached while the span is drawn or tapped.
 */
package app.screens;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.braravia.asiamalls.activity.VoucherOutletActivity;

import sg.com.asiamalls.android.R;

class VoucherOutletSpan extends ClickableSpan {
    private final VoucherPurchaseFragment fragment;

    VoucherOutletSpan(VoucherPurchaseFragment nf) {
        this.fragment = nf;
    }

    @Override
    public void onClick(View widget) {
        Intent intent = new Intent(this.fragment.context, VoucherOutletActivity.class);
        this.fragment.startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // super applies the default link styling first, and the colour and font below then
        // override it.
        super.updateDrawState(ds);
        ds.setColor(this.fragment.context.getResources().getColor(R.color.gold));
        ds.setTypeface(Typeface.createFromAsset(this.fragment.context.getAssets(), "fonts/Roboto-Regular.ttf"));
    }
}
