/*
 * Updates the sign-up screen's back button each time the pager settles on a page. It passes the
 * activity and the page index to a static helper on SignUpActivity.
 */
package app.callbacks2;

import android.support.v4.view.ViewPager;

import com.braravia.asiamalls.activity.SignUpActivity;

/**
 * Shows the back button whenever the sign-up pager settles on a page.
 */
public class SignUpPageChangeListener implements ViewPager.OnPageChangeListener {

    public final SignUpActivity activity;

    public SignUpPageChangeListener(SignUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Scrolling and scroll-state changes do nothing, so only a selected page changes the
        // button.
        SignUpActivity.showBackButtonOf(activity, position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
