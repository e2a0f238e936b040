/*
 * Subclass of TypefaceTextView that hands all three constructor forms straight to the base class
 * and adds just one override, getTypefacePath.
 */
package com.braravia.asiamalls.widget;

import android.content.Context;
import android.util.AttributeSet;

import app.dialog2.TypefaceTextView;

public class MonsterratRegularTextView extends TypefaceTextView {

	public MonsterratRegularTextView(Context context) {
		super(context);
	}

	public MonsterratRegularTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MonsterratRegularTextView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * The only behaviour this class adds is this string, the asset path
	 * fonts/Montserrat-Light.ttf.
	 */
	@Override
	public String getTypefacePath() {
		return "fonts/Montserrat-Light.ttf";
	}
}
