/*
 * Supplies the reservation tabs: titles come from the array given at construction, and each page
 * fragment receives the shared ReservationsFragment callbacks.
 */
package app.ui.adapters;

import android.support.v4.app.Fragment;

import app.screens.BaseFragment;
import app.screens.ReservationFragment;
import app.screens.ReservationFragment2;
import app.screens.ReservationsFragment;

public class TabPagerAdapter extends a.b.j.a.A {
    public String[] titles;
    public ReservationsFragment fragmentCallbacks;

    public TabPagerAdapter(final android.support.v4.app.FragmentManager fm, final String[] titles, final ReservationsFragment inFragmentCallbacks) {
        super(fm);
        this.titles = titles;
        this.fragmentCallbacks = inFragmentCallbacks;
    }

    @Override
    public int getCount() {
        return this.titles.length;
    }

    @Override
    public Fragment getItem(final int position) {
        BaseFragment fragment = null;
        // Position 0 builds a new ReservationFragment2 and position 1 a new ReservationFragment on
        // each call. Any other position returns null, so only the first two titles get a page.
        if (position == 0) {
            fragment = new ReservationFragment2(this.fragmentCallbacks);
        }
        else if (position == 1) {
            fragment = new ReservationFragment(this.fragmentCallbacks);
        }

        return fragment;
    }

    @Override
    public CharSequence getPageTitle(final int position) {
        return this.titles[position];
    }
}
