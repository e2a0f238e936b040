/*
 * Holds the tab views as children and paints over them. The host sets selectedPosition and
 * positionOffset while paging, and onDraw uses them to place and colour the indicator under the
 * chosen child. Colours come from colorizer, or from defaultColors when colorizer is null. Either
 * one must be an IndicatorColors, because onDraw casts it.
 */
package app.dialog2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import com.braravia.asiamalls.widget.SlidingTabLayout;

/**
 * Tab strip that draws the selected tab indicator, following the scroll offset towards the
 * next tab, and a bottom border.
 */
public class SlidingTabIndicator extends LinearLayout {

	private static final int DEFAULT_BOTTOM_BORDER_THICKNESS_DIPS = 0;
	private static final int DEFAULT_SELECTED_INDICATOR_THICKNESS_DIPS = 2;


	public final int bottomBorderThickness;
	public final Paint bottomBorderPaint;

	public final int selectedIndicatorThickness;
	public final Paint selectedIndicatorPaint;

	public final int dividerColor;

	public int selectedPosition;
	public float positionOffset;

	public SlidingTabLayout.TabColorizer colorizer;
	public final IndicatorColors defaultColors;

	public SlidingTabIndicator(Context context) {
		super(context, null);
		// ViewGroups skip onDraw by default, so this call is needed for the indicator to be
		// painted.
		setWillNotDraw(false);

		float density = getResources().getDisplayMetrics().density;

		TypedValue outValue = new TypedValue();
		context.getTheme().resolveAttribute(android.R.attr.colorForeground,
				outValue, true);
		// Because resolveRefs is true, data holds the resolved foreground colour value itself.
		int themeForegroundColor = outValue.data;

		// Theme foreground colour with a low fixed alpha
		dividerColor = Color.argb(38, Color.red(themeForegroundColor),
				Color.green(themeForegroundColor), Color.blue(themeForegroundColor));

		defaultColors = new IndicatorColors();
		defaultColors.setColors(0xFF03A9F4);


		bottomBorderThickness = (int) (DEFAULT_BOTTOM_BORDER_THICKNESS_DIPS * density);
		bottomBorderPaint = new Paint();
		bottomBorderPaint.setColor(dividerColor);

		// Converts dips to pixels. For example, 2 dips at density 3.0 give 6 px, while the 0-dip
		// border stays 0 px.
		selectedIndicatorThickness = (int) (DEFAULT_SELECTED_INDICATOR_THICKNESS_DIPS
				* density);
		selectedIndicatorPaint = new Paint();
	}


	@Override
	public void onDraw(Canvas canvas) {
		final int height = getHeight();
		final int childCount = getChildCount();

		final SlidingTabLayout.TabColorizer tabColorizer = colorizer != null ? colorizer : defaultColors;


		if (childCount > 0) {

			// selectedPosition must be a valid child index, otherwise getChildAt returns null.
			View selectedTitle = getChildAt(selectedPosition);
			int left = selectedTitle.getLeft();
			int right = selectedTitle.getRight();

			IndicatorColors indicatorColors = (IndicatorColors) tabColorizer;
			// The modulo cycles through the palette. With one colour every tab uses it; with three
			// colours, tab 4 uses colors[1].
			int color = indicatorColors.colors[selectedPosition % indicatorColors.colors.length];

			// Blending and sliding happen only while scrolling away from a tab that is not the
			// last one.
			if (positionOffset > 0f && selectedPosition < (getChildCount() - 1)) {

				int nextColor = indicatorColors.colors[(selectedPosition + 1) % indicatorColors.colors.length];
				if (color != nextColor) {
					// Blend from the current colour towards the next one
					final float inverseRatio = 1f - positionOffset;
					// Each channel is blended linearly. At offset 0.25 it is one quarter of the
					// next colour and three quarters of the current one.
					float r = (Color.red(nextColor) * positionOffset) + (Color.red(color) * inverseRatio);
					float g = (Color.green(nextColor) * positionOffset) + (Color.green(color) * inverseRatio);
					float b = (Color.blue(nextColor) * positionOffset) + (Color.blue(color) * inverseRatio);
					color = Color.rgb((int) r, (int) g, (int) b);
				}

				// Draw the selection partway between the tabs
				View nextTitle = getChildAt(selectedPosition + 1);
				// The edges are interpolated the same way. For example, left 0, next left 200 and
				// offset 0.25 give 50.
				left = (int) (positionOffset * nextTitle.getLeft() +
						(1.0f - positionOffset) * left);
				right = (int) (positionOffset * nextTitle.getRight() +
						(1.0f - positionOffset) * right);
			}

			selectedIndicatorPaint.setColor(color);

			canvas.drawRect(left, height - selectedIndicatorThickness, right,
					height, selectedIndicatorPaint);
		}

		// With a 0 px thickness this rectangle runs from height to height and paints nothing.
		canvas.drawRect(0, height - bottomBorderThickness, getWidth(), height,
				bottomBorderPaint);
	}



	public static class IndicatorColors implements SlidingTabLayout.TabColorizer {

		public int[] colors;

		/**
		 * Stores the varargs array as given. It must hold at least one colour, because onDraw
		 * takes a modulo of its length.
		 */
		public void setColors(int... colors) {
			this.colors = colors;
		}

	}



}
