/*
 * Reacts to ViewPager page selection on the preference screen. The two scroll callbacks do
 * nothing.
 */
package app.callbacks2;

import android.support.v4.view.ViewPager;

import com.braravia.asiamalls.activity.PreferenceActivity;

public class PreferencePageChangeListener implements ViewPager.OnPageChangeListener {

    public final PreferenceActivity activity;

    public PreferencePageChangeListener(PreferenceActivity activity){ this.activity = activity; }

    @Override
    public void onPageScrolled(int i, float v, int i1) {}

    @Override
    public void onPageScrollStateChanged(int i) {}

    @Override
    public void onPageSelected(int i) {
        // Back navigation follows the page only on first launch: it is disabled on page 0 and
        // enabled on any later page, e.g. i = 2 gives true.
        if ( PreferenceActivity.isFirstLaunch(activity) ) {
            activity.setBackNavigationEnabled(0 != i);
        }
        
        // Runs on every page change, first launch or not.
        activity.invalidateOptionsMenu();
    }
}
