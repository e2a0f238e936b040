/*
 * Opens settings from the side menu. It logs the tap, clears the menu's checked item, resets the
 * navigation state, closes the drawers and swaps the main content for a SettingsFragment.
 */
package app.callbacks2;

import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.braravia.asiamalls.activity.MainActivity;

import app.screens.SettingsFragment;
import app.ui.adapters.NavDrawerAdapter;
import sg.com.asiamalls.android.R;

public class MainSettingsClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public MainSettingsClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.logAnalyticsEvent(NavDrawerAdapter.SCREEN_NAME, "Side Menu - Tap On Settings", true);
        activity.navMenuList.setItemChecked(-1, true);
        activity.resetNavigationState();
        activity.drawerLayout.closeDrawers();

        // The fragment replaces whatever is in main_content and is not added to the back stack.
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.main_content, new SettingsFragment());
        transaction.commit();
    }
}
