package app.pager;

import android.support.v4.view.ViewPager;

/**
 * Declares no members of its own, so implementing it means implementing ViewPager.OnPageChangeListener alone.
 */
public interface PageChangeListener extends ViewPager.OnPageChangeListener {
}
