package app.pager;

import android.support.v4.view.ViewPager;

/**
 * Declares no members of its own, so implementing it means implementing ViewPager.f_2 alone.
 */
public interface PageChangeListener extends ViewPager.f_2 {
}
