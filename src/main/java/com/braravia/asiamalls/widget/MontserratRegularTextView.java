/*
 * Text view that, in both constructors and once super has finished, loads
 * fonts/Montserrat-Regular.ttf from the app assets and applies it through setTypeFace.
 */
package com.braravia.asiamalls.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class MontserratRegularTextView extends TextView {

	public MontserratRegularTextView(Context context) {
		super(context);
		Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/Montserrat-Regular.ttf");
		this.setTypeFace(myTypeface);
	}

	public MontserratRegularTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/Montserrat-Regular.ttf");
		this.setTypeFace(myTypeface);
	}
	
	/**
	 * Because of the capital F this does not override setTypeface; it is a plain forwarding method
	 * to the inherited setter.
	 */
	public void setTypeFace(Typeface typeFace){
		super.setTypeface(typeFace);
	}

}
