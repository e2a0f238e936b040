package com.braravia.asiamalls.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import app.dialog2.PositionListener;

/**
 * EditText that loads a Montserrat asset typeface and reports taps on its compound drawables to a
 * PositionListener as BOTTOM, TOP, LEFT or RIGHT.
 */
public class MonsterratRegularEditTextView extends EditText implements
		TextWatcher {
	public MonsterratRegularEditTextView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		this.setTypeface(getHintFont());
	}

	public MonsterratRegularEditTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.setTypeface(getHintFont());
	}

	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Empty text gets the hint font and any other length gets the normal font.
		if (s.length() <= 0) {
			this.setTypeface(getHintFont());
		} else {
			this.setTypeface(getNormalFont());
		}

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		this.setTypeface(getHintFont());

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (s.length() <= 0) {
			this.setTypeface(getHintFont());
		} else {
			this.setTypeface(getNormalFont());
		}
	}

	@Override
	public void finalize() throws Throwable {
		leftDrawable = null;
		rightDrawable = null;
		topDrawable = null;
		bottomDrawable = null;
		super.finalize();
	}

	/**
	 * Each call reads the asset again and builds a new Typeface; nothing is cached.
	 */
	private Typeface getHintFont() {
		return Typeface.createFromAsset(getContext().getAssets(),
				"fonts/Montserrat-Regular.ttf");
	}

	private Typeface getNormalFont() {
		return Typeface.createFromAsset(getContext().getAssets(),
				"fonts/Montserrat-Regular.ttf");
	}

	public void setDrawableClickListener(PositionListener listener) {
		this.drawableClickListener = listener;
	}

	public Drawable leftDrawable;

	public Drawable topDrawable;

	public Drawable rightDrawable;

	public Drawable bottomDrawable;

	public PositionListener drawableClickListener;

	public int touchX;

	public int touchY;

	/**
	 * Each argument, null included, replaces the stored field, so touch checks follow the drawables
	 * passed to super.
	 */
	@Override
	public void setCompoundDrawables(Drawable left, Drawable top,
			Drawable right, Drawable bottom) {
		this.leftDrawable = left;

		this.rightDrawable = right;

		this.topDrawable = top;

		this.bottomDrawable = bottom;

		super.setCompoundDrawables(left, top, right, bottom);

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only ACTION_DOWN is inspected; other actions go straight to super. Bottom and top use
		// the raw touch point and always pass the event on.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			touchX = (int) event.getX();
			touchY = (int) event.getY();

			if (bottomDrawable != null
					&& bottomDrawable.getBounds().contains(touchX, touchY)) {
				if (drawableClickListener != null) {
					drawableClickListener.onPositionChanged(PositionListener.Position.BOTTOM);
				}
				return super.onTouchEvent(event);
			}

			if (topDrawable != null
					&& topDrawable.getBounds().contains(touchX, touchY)) {
				if (drawableClickListener != null) {
					drawableClickListener.onPositionChanged(PositionListener.Position.TOP);
				}
				return super.onTouchEvent(event);
			}

			// this works for left since container shares 0,0 origin with bounds
			if (leftDrawable != null) {
				Rect bounds = leftDrawable.getBounds();

				// 13 dp in pixels, rounded: density 2.0 gives 26, density 3.0 gives 39.
				int fuzz = (int) (getResources().getDisplayMetrics().density * 13.0F + 0.5);

				int x = touchX;
				int y = touchY;

				// if the touch missed the drawable, retry with a point shifted
				// by the fuzz, whose y is capped at its x
				if (!bounds.contains(x, y)) {
					// Touch (30, 50) with fuzz 26 gives (4, 24), then y is capped to 4.
					x = (touchX - fuzz > 0) ? touchX - fuzz : touchX;
					y = (touchY - fuzz > 0) ? touchY - fuzz : touchY;
					if (x < y) {
						y = x;
					}
				}

				// check to make sure the touch event was within the bounds of
				// the drawable
				if (bounds.contains(x, y)) {

					// call the event handler for the LEFT image
					if (drawableClickListener != null) {
						drawableClickListener
								.onPositionChanged(PositionListener.Position.LEFT);
						// A left tap is consumed only when a listener exists; without one, the
						// right drawable check still runs.
						event.setAction(MotionEvent.ACTION_CANCEL);
						return false;
					}
				}
			}
			if (rightDrawable != null) {
				Rect bounds = rightDrawable.getBounds();

				int x, y;
				// Raw pixels, not scaled by density like the left fuzz.
				int extraTapArea = 13;

				// by making the touching area a bit bigger

				x = touchX + extraTapArea;
				y = touchY - extraTapArea;

				/**
				 * Since this is right drawable, subtract the value of x from
				 * the width of view. so that width - x = returns you the right
				 * edge of the drawable ( since this is Right drawable) with
				 * some extra space
				 */
				x = getWidth() - x;

				// Width 400 and touch x 380 give x = 400 - 393 = 7; a touch within 13 px of the
				// right edge gives x ≤ 0, so 13 is added back.
				if (x <= 0) {
					x += extraTapArea;
				}

				// Within 13 px of the top, the unshifted y is used.
				if (y <= 0) {
					y = touchY;
				}

				if (bounds.contains(x, y) && drawableClickListener != null) {
					drawableClickListener.onPositionChanged(PositionListener.Position.RIGHT);
					event.setAction(MotionEvent.ACTION_CANCEL);
					return false;
				}

				// The final return is reached only when there is no right drawable or the action
				// is not a down.
				return super.onTouchEvent(event);
			}
		}

		return super.onTouchEvent(event);
	}
}
