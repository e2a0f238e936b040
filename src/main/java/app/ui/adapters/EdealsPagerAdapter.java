/*
 * Pager adapter that turns a list of deal items into banner fragments, one per item. Each fragment
 * is built fresh with the shared showDetails flag.
 */
package app.ui.adapters;

import android.support.v4.app.Fragment;

import app.screens.EdealsBannerFragment;

import com.braravia.asiamalls.model.EdealsItem;

import java.util.ArrayList;

public class EdealsPagerAdapter extends a.b.j.a.A {

    public ArrayList<EdealsItem> edeals;
    /**
     * Passed unchanged to every banner fragment. The two-argument constructor leaves it false.
     */
    public boolean showDetails;

    public EdealsPagerAdapter(android.support.v4.app.FragmentManager fragManager, ArrayList<EdealsItem> edeals) {
        super(fragManager);
        this.edeals = edeals;
        this.showDetails = false;
    }

    public EdealsPagerAdapter(android.support.v4.app.FragmentManager fragManager, ArrayList<EdealsItem> edeals,
                              boolean showDetails) {
        super(fragManager);
        this.edeals = edeals;
        this.showDetails = showDetails;
    }

    @Override
    public int getCount() {
        return edeals != null ? edeals.size() : 0;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE: pages are always recreated
        return -2;
    }

    /**
     * Builds a new fragment on every call from the item at that index. Together with
     * POSITION_NONE, this means pages reflect the list's current contents after a data change.
     */
    @Override
    public Fragment getItem(int position) {

        EdealsItem edeal = edeals.get(position);
        return EdealsBannerFragment.newInstance(edeal, showDetails);

    }

}
