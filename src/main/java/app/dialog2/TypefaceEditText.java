/*
 * Serves as a base for edit-text views that load a font from the app's assets. Each constructor
 * applies the typeface returned by the subclass's getTypefacePath.
 */
package app.dialog2;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import a.b.k.b.a_2;

public abstract class TypefaceEditText extends a.b.k.h.q {

    public TypefaceEditText(Context context) {
        super(context);
        applyTypeface();
    }

    public TypefaceEditText(Context context, AttributeSet attrs) {
        // With attributes but no style, this passes a_2.editTextStyle as the default style
        // attribute.
        super(context, attrs, a_2.editTextStyle);
        applyTypeface();
    }

    public TypefaceEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyTypeface();
    }

    /**
     * This is called from the constructors, before subclass field initialisers run, so it must not
     * depend on subclass instance fields.
     */
    public abstract String getTypefacePath();

    public void applyTypeface() {
        super.setTypeface(Typeface.createFromAsset(getContext().getAssets(), getTypefacePath()));
    }
}
