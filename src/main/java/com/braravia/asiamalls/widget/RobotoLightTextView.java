/*
 * Text view that loads fonts/Roboto-Light.ttf from the app assets in both constructors, after
 * super, and applies it through setTypeFace, replacing any typeface set from XML.
 */
package com.braravia.asiamalls.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class RobotoLightTextView extends TextView {

	public RobotoLightTextView(Context context) {
		super(context);
		Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Light.ttf");
		this.setTypeFace(myTypeface);
	}

	public RobotoLightTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Light.ttf");
		this.setTypeFace(myTypeface);
	}
	
	/**
	 * Because of the capital F this does not override setTypeface; it only hands the typeface to
	 * the inherited setter.
	 */
	public void setTypeFace(Typeface typeFace){
		super.setTypeface(typeFace);
	}

}
