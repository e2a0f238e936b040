/*
 * Subclass of TypefaceEditText that passes all three constructor forms straight to the base class
 * and adds only a getTypefacePath override.
 */
package com.braravia.asiamalls.widget;

import android.content.Context;
import android.util.AttributeSet;

import app.dialog2.TypefaceEditText;

public class RobotoMediumEditText extends TypefaceEditText {
	public RobotoMediumEditText(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	public RobotoMediumEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RobotoMediumEditText(Context context) {
		super(context);
	}

	/**
	 * The asset path fonts/Roboto-Medium.ttf returned here is the only behaviour this class
	 * contributes.
	 */
	@Override
	public String getTypefacePath() {
		return "fonts/Roboto-Medium.ttf";
	}
}
