/*
 * Clickable span whose click does nothing and whose text is drawn white, without underline, in
 * Roboto Bold. The colour and typeface come through the RewardsFragment it holds.
 */
package app.screens;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import sg.com.asiamalls.android.R;

public class FontClickSpan extends ClickableSpan {
  public final RewardsFragment fragment;

  public FontClickSpan(RewardsFragment paramRewardsFragment) {
    this.fragment = paramRewardsFragment;
  }

	@Override
	public void onClick(View v) {

	}
	
	@Override
	public void updateDrawState(TextPaint ds) {
		super.updateDrawState(ds);
		// The colour comes from the fragment's resources and the typeface from its activity's
		// assets, so the fragment must be attached when the text is drawn.
		ds.setColor(this.fragment.getResources().getColor(R.color.white));
		ds.setUnderlineText(false);
		ds.setTypeface(Typeface.createFromAsset(RewardsFragment.getActivity(FontClickSpan.this.fragment).getAssets(), "fonts/Roboto-Bold.ttf"));
	}

}
