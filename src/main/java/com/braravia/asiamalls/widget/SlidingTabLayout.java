/*
 * Builds a horizontally scrolling row of tab views from a ViewPager adapter's page titles and
 * keeps it in step with the pager. setViewPager clears the strip, registers a page listener and
 * fills the strip, so setCustomTabView and setDistributeEvenly must be called before it to take
 * effect. While pages scroll, the listener hands the page position and fraction to the shared
 * SlidingTabIndicator and scrolls the row to centre that tab; a tab click sets the pager's current
 * item, which comes back through the same listener.
 */
package com.braravia.asiamalls.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.dialog2.SlidingTabIndicator;

/**
 * A scrollable row of tabs, one per page of a ViewPager, with an indicator under the selected
 * tab that follows the pager's scrolling. A tab click selects its page.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    /**
     * Picks the indicator colour of a tab; the strip reads the colours of its IndicatorColors.
     */
    public interface TabColorizer {
    }

    /**
     * Sole child of this scroll view; holds the tab views and the indicator's position, offset and
     * colorizer.
     */
    private final SlidingTabIndicator tabStrip;
    private ViewPager viewPager;
    /**
     * Zero means no custom layout, so populateTabStrip builds plain bold TextViews instead.
     */
    private int tabViewLayoutId;
    private int tabViewTextViewId;
    private boolean distributeEvenly;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fill viewport lets evenly weighted tabs stretch across the full row width.
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        tabStrip = new SlidingTabIndicator(context);
        addView(tabStrip, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    /**
     * Replaces any earlier colorizer with a fresh IndicatorColors and invalidates the strip so the
     * new colours show at once.
     */
    public void setSelectedIndicatorColors(int... colors) {
        SlidingTabIndicator.IndicatorColors indicatorColors = new SlidingTabIndicator.IndicatorColors();
        indicatorColors.setColors(colors);
        tabStrip.colorizer = indicatorColors;
        tabStrip.invalidate();
    }

    public void setDistributeEvenly(boolean distributeEvenly) {
        this.distributeEvenly = distributeEvenly;
    }

    /**
     * Tabs are inflated from layoutResId and titled in its TextView textViewId.
     */
    public void setCustomTabView(int layoutResId, int textViewId) {
        this.tabViewLayoutId = layoutResId;
        this.tabViewTextViewId = textViewId;
    }

    public void setTabViewIds(int layoutResId, int textViewId) {
        setCustomTabView(layoutResId, textViewId);
    }

    /**
     * Existing tabs are removed first, so calling this again rebuilds the row; passing null leaves
     * it empty.
     */
    public void setViewPager(ViewPager viewPager) {
        tabStrip.removeAllViews();
        this.viewPager = viewPager;
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(new TabPageChangeListener());
            populateTabStrip();
        }
    }

    private void populateTabStrip() {
        // With no adapter yet, the strip stays empty and the indicator fields are not reset.
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            View tabView;
            TextView titleView;
            if (tabViewLayoutId != 0) {
                tabView = LayoutInflater.from(getContext()).inflate(tabViewLayoutId, tabStrip, false);
                titleView = (TextView) tabView.findViewById(tabViewTextViewId);
            } else {
                titleView = createDefaultTabView();
                tabView = titleView;
            }
            // If the custom layout has no view with textViewId but its root is a TextView, the
            // root gets the title.
            if (titleView == null && tabView instanceof TextView) {
                titleView = (TextView) tabView;
            }
            // Zero width with weight 1 gives each tab an equal share, e.g. four tabs on a 400px
            // row get 100px each.
            if (distributeEvenly) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                if (params == null) {
                    params = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
                }
                params.width = 0;
                params.weight = 1;
                tabView.setLayoutParams(params);
            }
            if (titleView != null) {
                titleView.setText(adapter.getPageTitle(i));
            }
            tabView.setOnClickListener(new TabClickListener(i));
            tabStrip.addView(tabView);
            tabView.setSelected(i == viewPager.getCurrentItem());
        }
        tabStrip.selectedPosition = viewPager.getCurrentItem();
        tabStrip.positionOffset = 0f;
    }

    private TextView createDefaultTabView() {
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        // Converts 16dp to pixels, e.g. density 2.0 gives 32px on every side.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        return textView;
    }

    /**
     * Scrolls so the tab, shifted by the scroll fraction of its width, sits centred, clamped at 0;
     * e.g. left 300, width 100, offset 0.5, view width 400 gives 300 + 50 - 150 = 200.
     */
    private void scrollToTab(int position, float positionOffset) {
        View selectedChild = tabStrip.getChildAt(position);
        if (selectedChild == null) {
            return;
        }
        int offset = (int) (positionOffset * selectedChild.getWidth());
        scrollTo(Math.max(0, selectedChild.getLeft() + offset - (getWidth() - selectedChild.getWidth()) / 2), 0);
    }

    private class TabPageChangeListener implements ViewPager.OnPageChangeListener {
        private int scrollState;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Ignores positions with no tab, such as pages the adapter gained after the strip was
            // built.
            if (position >= tabStrip.getChildCount()) {
                return;
            }
            tabStrip.selectedPosition = position;
            tabStrip.positionOffset = positionOffset;
            tabStrip.invalidate();
            scrollToTab(position, positionOffset);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            scrollState = state;
        }

        @Override
        public void onPageSelected(int position) {
            // During a drag or settle, onPageScrolled already moves the indicator, so only a
            // selection made while idle snaps it directly.
            if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
                tabStrip.selectedPosition = position;
                tabStrip.positionOffset = 0f;
                tabStrip.invalidate();
                scrollToTab(position, 0f);
            }
            // Runs in every case so only the new page's tab shows as selected.
            for (int i = 0; i < tabStrip.getChildCount(); i++) {
                tabStrip.getChildAt(i).setSelected(position == i);
            }
        }
    }

    private class TabClickListener implements OnClickListener {
        private final int position;

        TabClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Changes the page through the pager, whose listener then moves the indicator and the
            // selected state.
            viewPager.setCurrentItem(position);
        }
    }
}
