/*
 * Text view that loads fonts/Montserrat-Light.ttf from the app assets in both of its constructors,
 * after super has run, and applies it through setTypeFace, replacing whatever typeface the
 * inherited setup chose.
 */
package com.braravia.asiamalls.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class MonsterratLightEditTextView extends TextView {

	public MonsterratLightEditTextView(Context context) {
		super(context);
		Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/Montserrat-Light.ttf");
		this.setTypeFace(myTypeface);
	}

	public MonsterratLightEditTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/Montserrat-Light.ttf");
		this.setTypeFace(myTypeface);
	}
	
	/**
	 * The capital F makes this a separate method rather than an override of setTypeface, so direct
	 * setTypeface calls bypass it; it only forwards to the inherited setter.
	 */
	public void setTypeFace(Typeface typeFace){
		super.setTypeface(typeFace);
	}

}
