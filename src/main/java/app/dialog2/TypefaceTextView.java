/*
 * Serves as a base for text views that set a typeface loaded from the app's assets. Every
 * constructor calls applyTypeface with the path the subclass supplies.
 */
package app.dialog2;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

public abstract class TypefaceTextView extends a.b.k.h.H {

    public TypefaceTextView(Context context) {
        // With no attributes, this passes null and the platform textViewStyle, the same default as
        // the two-argument form.
        super(context, null, android.R.attr.textViewStyle);
        applyTypeface();
    }

    public TypefaceTextView(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.textViewStyle);
        applyTypeface();
    }

    public TypefaceTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyTypeface();
    }

    /**
     * It runs during construction, before the subclass's own fields are set, so it should return a
     * value that does not rely on them.
     */
    public abstract String getTypefacePath();

    public void applyTypeface() {
        super.setTypeface(Typeface.createFromAsset(getContext().getAssets(), getTypefacePath()));
    }
}
