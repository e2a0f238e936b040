/*
 * Pager adapter over a fixed list of ready-made fragments, with a parallel array of page titles.
 */
package app.ui.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;

import java.util.List;

public class TitledPagerAdapter extends a.b.j.a.y {

    public String[] titles;
    /**
     * The page count follows this list, so titles needs at least as many entries, or getPageTitle
     * throws for the extra pages.
     */
    public List<Fragment> fragments;


    public TitledPagerAdapter(android.support.v4.app.FragmentManager fm, Context context, String[] titles, List<Fragment> fragments) {
        super(fm);

        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public int getCount() {

        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
