/*
 * Button whose three constructors all run the inherited setup first and then call setFontType, so
 * fonts/Montserrat-Light.ttf from the app assets replaces any typeface set from XML attributes or
 * style.
 */
package com.braravia.asiamalls.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

public class MontserratLightButton extends Button {

	public MontserratLightButton(Context context) {
		super(context);
		setFontType(context);
	}

	public MontserratLightButton(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		setFontType(context);
	}

	public MontserratLightButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setFontType(context);
	}

	/**
	 * Uses the context passed to the constructor for asset access and applies the result with the
	 * inherited setTypeface.
	 */
	private void setFontType(Context context) {
		final Typeface tf128 = Typeface.createFromAsset(context.getAssets(), "fonts/Montserrat-Light.ttf");
		setTypeface(tf128);
	}
}
