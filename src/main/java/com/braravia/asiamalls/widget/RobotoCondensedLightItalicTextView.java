/*
 * Text view that, after the inherited construction in both constructors, loads
 * fonts/RobotoCondensed-LightItalic.ttf from the app assets and sets it through setTypeFace.
 */
package com.braravia.asiamalls.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class RobotoCondensedLightItalicTextView extends TextView {

	public RobotoCondensedLightItalicTextView(Context context) {
		super(context);
		Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/RobotoCondensed-LightItalic.ttf");
		this.setTypeFace(myTypeface);
	}

	public RobotoCondensedLightItalicTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/RobotoCondensed-LightItalic.ttf");
		this.setTypeFace(myTypeface);
	}
	
	/**
	 * Because of the capital F this is not an override of setTypeface, so calls to setTypeface
	 * skip it; it just forwards to the inherited setter.
	 */
	public void setTypeFace(Typeface typeFace){
		super.setTypeface(typeFace);
	}

}
