/*
 * Span that applies one Typeface to its text for both drawing and measuring.
 */
package app.dialog2;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public class TypefaceSpan extends MetricAffectingSpan {
	public final Typeface typeface;

	public TypefaceSpan(Typeface _typeface) {
		typeface = _typeface;
	}


	@Override
	public void updateDrawState(TextPaint ds) {
		ds.setTypeface(typeface);
	}

	@Override
	public void updateMeasureState(TextPaint paint) {
		// Setting the typeface in the measure state as well keeps measured widths in line with the
		// text that is drawn.
		paint.setTypeface(typeface);
	}
}
