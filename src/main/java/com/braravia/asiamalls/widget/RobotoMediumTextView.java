/*
 * Text view that loads fonts/Roboto-Medium.ttf from the app assets in both constructors, once
 * super has run, and applies it through setTypeFace, replacing any typeface from XML.
 */
package com.braravia.asiamalls.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class RobotoMediumTextView extends TextView {

	public RobotoMediumTextView(Context context) {
		super(context);
		Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Medium.ttf");
		this.setTypeFace(myTypeface);
	}

	public RobotoMediumTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Medium.ttf");
		this.setTypeFace(myTypeface);
	}
	
	/**
	 * The capital F means this adds a method rather than overriding setTypeface; it just forwards
	 * to the inherited setter.
	 */
	public void setTypeFace(Typeface typeFace){
		super.setTypeface(typeFace);
	}

}
