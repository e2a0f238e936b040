/*
 * Radio button that applies fonts/Montserrat-Light.ttf from the app assets in every constructor.
 * The form taking a context and a boolean also tints the button graphic gold through a
 * ColorStateList, and setTopPadding gives callers a shortcut for top-only padding.
 */
package com.braravia.asiamalls.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.RadioButton;

import sg.com.asiamalls.android.R;

public class MontserratLightRadioButton extends RadioButton {

	public MontserratLightRadioButton(Context context) {
		super(context);
		Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/Montserrat-Light.ttf");
		this.setTypeface(myTypeface);
	}

	public MontserratLightRadioButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/Montserrat-Light.ttf");
		this.setTypeface(myTypeface);
	}
	
	@Override
	public void setTypeface(Typeface tf){
		super.setTypeface(tf);
	}
	
	@Override
	public void setButtonTintList(ColorStateList tint) {
		super.setButtonTintList(tint);
	}
	
	
	public MontserratLightRadioButton(Context context,boolean changeTint) { 
		
		super(context);
		
		final Typeface myTypeface = Typeface.createFromAsset(
				context.getAssets(), "fonts/Montserrat-Light.ttf");
		this.setTypeface(myTypeface);
		
		// Two state specs: the negated attribute matches while the view is disabled, the plain one
		// while it is enabled; ColorStateList uses the first spec that matches.
		final int[][] states = new int[][] { new int[] { -android.R.attr.state_enabled },
	        new int[] { android.R.attr.state_enabled } // enabled
	    };

		// Both entries resolve R.color.gold, so the tint is gold in either state; the colors array
		// must stay the same length as states.
		final int[] colors = new int[] { getContext().getResources().getColor(R.color.gold), getContext().getResources().getColor(R.color.gold)
	    };

	    ColorStateList myList = new ColorStateList(states, colors);

	    
	    setButtonTintList(myList);
	    this.invalidate();
	    setButtonTintList(myList);
	}
	
	/**
	 * All four paddings are replaced, so any left, right or bottom padding becomes zero.
	 */
	public void setTopPadding(int padding){
		this.setPadding(0, padding, 0, 0);
	}
}
