/*
 * Gives each item its own AdvertFragment page, created new on every getItem call, with the item
 * assigned straight to the fragment's field.
 */
package app.ui.adapters;

import android.support.v4.app.Fragment;

import app.screens.AdvertFragment;

import com.braravia.asiamalls.model.BaseItem;

import java.util.ArrayList;
import java.util.List;

public class ItemPagerAdapter extends a.b.j.a.A {
    /**
     * The empty default is replaced by the constructor argument, which may be null; getCount then
     * returns 0.
     */
    public List<? extends BaseItem> items = new ArrayList<>();

    public ItemPagerAdapter(final android.support.v4.app.FragmentManager fm, final List<? extends BaseItem> items) {
        super(fm);
        this.items = items;
    }

    @Override
    public int getCount() {
        return this.items != null ? this.items.size() : 0;
    }

    @Override
    public Fragment getItem(final int position) {
        final BaseItem item = this.items.get(position);
        final AdvertFragment advertFragment = new AdvertFragment();
        advertFragment.item = item;

        return advertFragment;
    }

    // -2: no page keeps its position, so all pages are rebuilt on a data change
    @Override
    public int getItemPosition(final Object object) {
        return -2;
    }
}
