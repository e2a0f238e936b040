/*
 * Text view whose three constructors pass straight to TypefaceTextView. Its only added behavior is
 * getTypefacePath, which returns the asset path fonts/Montserrat-Light.ttf to that base class.
 */
package com.braravia.asiamalls.widget;

import android.content.Context;
import android.util.AttributeSet;

import app.dialog2.TypefaceTextView;

public class AvenirNextDemiBoldTextView extends TypefaceTextView {
    public AvenirNextDemiBoldTextView(Context context) {
        super(context);
    }

    public AvenirNextDemiBoldTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public AvenirNextDemiBoldTextView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    @Override
    public String getTypefacePath() {
        return "fonts/Montserrat-Light.ttf";
    }
}
