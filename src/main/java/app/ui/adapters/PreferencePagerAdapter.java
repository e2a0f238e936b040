/*
 * Supplies one PreferenceFragment page per Preference in a list. Each page gets its preference and
 * gets the adapter's isEditable flag as showSkip. A null list gives zero pages.
 */
package app.ui.adapters;

import android.support.v4.app.Fragment;

import a.b.j.a.A;
import a.b.j.a.o;
import app.screens.PreferenceFragment;

import com.braravia.asiamalls.model.Preference;

import java.util.List;

public class PreferencePagerAdapter extends A {

    public List<Preference> preferences;

    public boolean isEditable;

    public PreferencePagerAdapter(android.support.v4.app.FragmentManager fm , List<Preference> preferences, boolean isEditable) {
        super(fm);
        this.preferences = preferences;
        this.isEditable = isEditable;
    }

    /**
     * Returns null when the list is null; an out-of-range position still throws from List.get.
     */
    public Preference getPreference(int position){
        return preferences != null ? preferences.get(position):null;
    }

    @Override
    public int getCount() {
        return preferences != null ? preferences.size() : 0;
    }

    @Override
    public Fragment getItem(int pos) {
        // A new fragment is built on each call; nothing is cached here.
        Preference pref = preferences.get(pos);
        boolean editable = this.isEditable;
        PreferenceFragment f = new PreferenceFragment();
        f.preference = pref;
        f.showSkip = editable;
        return f;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE: pages are always recreated
        return -2;
    }
}
