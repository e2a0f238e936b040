package app.screens;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

/**
 * Shows "skip" on every tutorial page but the last and "done" on the last one; both finish the
 * tutorial. Nothing changes when the fragment hides its buttons.
 */
public class TutorialPageChangeListener implements ViewPager.OnPageChangeListener {
    public final TutorialFragment2 fragment;
    public final TextView skipButton;
    public final TextView doneButton;

    public TutorialPageChangeListener(TutorialFragment2 fragment, TextView skipButton, TextView doneButton) {
        this.fragment = fragment;
        this.skipButton = skipButton;
        this.doneButton = doneButton;
    }

    @Override
    public void onPageSelected(int position) {
        if (TutorialFragment2.isHideButtons(fragment)) {
            return;
        }
        boolean last = position == fragment.tutorialAdapter.getCount() - 1;
        skipButton.setVisibility(last ? View.GONE : View.VISIBLE);
        doneButton.setVisibility(last ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
