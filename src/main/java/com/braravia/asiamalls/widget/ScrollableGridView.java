/*
 * Grid view that, while expanded is true, measures to the full height of all its rows and stores
 * that height in its layout params; when expanded is false it measures normally under the parent's
 * constraints.
 */
package com.braravia.asiamalls.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.GridView;

public class ScrollableGridView extends GridView {
	/**
	 * Starts as true, so a new grid expands until setExpanded(false) is called; a change applies
	 * from the next measure pass.
	 */
	public boolean expanded = true;

	public ScrollableGridView(Context context) {
		super(context);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		if (isExpanded()) {

			// The AT_MOST cap of Integer.MAX_VALUE >> 2 fits the size bits of a MeasureSpec and
			// lets the grid report the summed height of every row.
			int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
			super.onMeasure(widthMeasureSpec, expandSpec);
			ViewGroup.LayoutParams params = getLayoutParams();
			params.height = getMeasuredHeight();
		} else {
			// Keeps the parent's height spec, so the grid can end up shorter than its content.
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}

	public boolean isExpanded() {
		return expanded;
	}

	public void setExpanded(boolean expanded) {
		this.expanded = expanded;
	}

	public ScrollableGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ScrollableGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
