/*
 * Text view whose three constructors pass straight to TypefaceTextView. Its only added behavior is
 * getTypefacePath, which returns the asset path fonts/Montserrat-Light.ttf to that base class.
 */
package com.braravia.asiamalls.widget;

import android.content.Context;
import android.util.AttributeSet;

import app.dialog2.TypefaceTextView;

public class AvenirNextMediumTextView extends TypefaceTextView {
    public AvenirNextMediumTextView(Context context) {
        super(context);
    }

    public AvenirNextMediumTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public AvenirNextMediumTextView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    @Override
    public String getTypefacePath() {
        return "fonts/Montserrat-Light.ttf";
    }
}
