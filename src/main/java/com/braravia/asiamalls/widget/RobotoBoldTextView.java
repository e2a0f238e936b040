/*
 * Text view that loads fonts/Roboto-Bold.ttf from the app assets in both constructors, after
 * super, and applies it through setTypeFace, replacing any typeface from XML.
 */
package com.braravia.asiamalls.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class RobotoBoldTextView extends TextView {

	public RobotoBoldTextView(Context context) {
		super(context);
		Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Bold.ttf");
		this.setTypeFace(myTypeface);
	}

	public RobotoBoldTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Bold.ttf");
		this.setTypeFace(myTypeface);
	}
	
	/**
	 * The capital F makes this an added method, not an override of setTypeface; it only forwards
	 * to the inherited setter.
	 */
	public void setTypeFace(Typeface typeFace){
		super.setTypeface(typeFace);
	}

}
