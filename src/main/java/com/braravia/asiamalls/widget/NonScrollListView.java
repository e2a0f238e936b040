/*
 * List view that measures itself tall enough to hold every row instead of scrolling within a fixed
 * height, then writes that height into its own layout params.
 */
package com.braravia.asiamalls.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ListView;

public class NonScrollListView extends ListView {
	public NonScrollListView(Context context) {
		super(context);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Integer.MAX_VALUE >> 2 is 536870911, small enough for the 30 size bits of a MeasureSpec;
		// with AT_MOST the list adds up its rows' heights up to that cap.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);  
	    ViewGroup.LayoutParams params = getLayoutParams();  
	    // Needs layout params to be present, as they are once the view sits in a parent.
	    params.height = getMeasuredHeight();
	}
	  
	public NonScrollListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public NonScrollListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
