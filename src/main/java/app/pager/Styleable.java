package app.pager;

import sg.com.asiamalls.android.R;

/**
 * Attribute arrays read by index by the widgets; CirclePageIndicator's order is fixed in
 * res/values/attrs.xml.
 */
public final class Styleable {
    public static final int[] CirclePageIndicator = R.styleable.CirclePageIndicator;

    private Styleable() {
    }
}
