/*
 * Updates the tutorial's skip label on each page change: the done title on the last page and the
 * skip-tutorial title on any other. The scroll callbacks are left empty.
 */
package app.callbacks2;

import android.support.v4.view.ViewPager;

import com.braravia.asiamalls.activity.NewTutorialActivity;

import java.util.List;

import sg.com.asiamalls.android.R;

public class TutorialPageListener implements ViewPager.OnPageChangeListener {

    public final NewTutorialActivity activity;
    public final List pages;

    public TutorialPageListener(NewTutorialActivity activity, List pages) {
        this.activity = activity;
        this.pages = pages;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // With 4 pages, index 3 shows the done title and indexes 0 to 2 show the skip title; pages
        // is used only for its size.
        NewTutorialActivity.getSkipTextView(activity)
                .setText(i == (pages.size() - 1)
                        ? activity.getString(R.string.title_done)
                        : activity.getString(R.string.title_skip_tutorial));
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
