/*
 * Refreshes the fragment when it is a HomeFragment: its widget adapter is notified first, then
 * loadData runs. A null fragment, or any other fragment type, makes the run do nothing.
 */
package app.callbacks2;

import android.support.v4.app.Fragment;

import com.braravia.asiamalls.activity.MainActivity;

import app.screens.HomeFragment;

public class FragmentRefreshRunnable implements Runnable {

    public final Fragment fragment;

    public FragmentRefreshRunnable(final MainActivity activity, final Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment != null && fragment instanceof HomeFragment) {
            ((HomeFragment) fragment).widgetAdapter.notifyDataSetChanged();
            ((HomeFragment) fragment).loadData();
        }
    }
}
