/*
 * Text view that loads fonts/RobotoCondensed-Light.ttf from the app assets in both constructors,
 * after super, and sets it through setTypeFace, overriding any typeface from XML attributes.
 */
package com.braravia.asiamalls.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class RobotoCondensedLightTextView extends TextView {

	public RobotoCondensedLightTextView(Context context) {
		super(context);
		Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/RobotoCondensed-Light.ttf");
		this.setTypeFace(myTypeface);
	}

	public RobotoCondensedLightTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/RobotoCondensed-Light.ttf");
		this.setTypeFace(myTypeface);
	}
	
	/**
	 * The capital F keeps this separate from setTypeface rather than overriding it; the method
	 * only passes the typeface to the inherited setter.
	 */
	public void setTypeFace(Typeface typeFace){
		super.setTypeface(typeFace);
	}

}
