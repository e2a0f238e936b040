/*
 * Pager adapter whose page count and pages come straight from the fragment list passed to the
 * constructor. That list replaces the field's initial empty list and is held by reference, not
 * copied.
 */
package app.ui.adapters;

import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter with a list of fragments to display.
 */
public class FragmentListPagerAdapter extends a.b.j.a.y {
	public List<Fragment> fragments = new ArrayList<>();


	public FragmentListPagerAdapter(android.support.v4.app.FragmentManager fm, List<Fragment> fragments) {
		super(fm);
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

}
