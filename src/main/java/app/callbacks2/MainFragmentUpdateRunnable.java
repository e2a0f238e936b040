/*
 * Reacts on the main screen to a new push notification. When the fragment that activity.c().a
 * returns for R.id.main_content is a MainFragment, its list is reloaded from the first page.
 * Otherwise the navigation menu entry is flagged instead.
 */
package app.callbacks2;

import android.support.v4.app.Fragment;
import android.view.View;

import com.braravia.asiamalls.activity.MainActivity;

import app.screens.MainFragment;
import sg.com.asiamalls.android.R;

public class MainFragmentUpdateRunnable implements Runnable {

    public final MainActivity activity;

    public MainFragmentUpdateRunnable(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        final Fragment fragment = activity.c().a(R.id.main_content);
        if (fragment instanceof MainFragment) {
            MainFragment mainFragment = (MainFragment) fragment;
            mainFragment.clearList();
            mainFragment.emptyView.setVisibility(View.GONE);
            // The list is cleared and the page counter is reset to 1 before loadPage runs, so
            // loading starts over from the first page.
            mainFragment.currentPage = 1;
            mainFragment.showLoading(true);
            mainFragment.loadPage(true);
        } else {
            // Index 1 is the second menu item; the adapter is notified afterwards so the new flag
            // is drawn.
            activity.navMenuAdapter.items.get(1)
                .setHasNewPushNotification(true);
            activity.navMenuAdapter.notifyDataSetChanged();
        }

    }
}
