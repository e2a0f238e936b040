/*
 * Opens the main navigation drawer from the start edge when the home menu button is tapped, after
 * logging a home-screen analytics event for the tap.
 */
package app.callbacks2;

import android.view.Gravity;
import android.view.View;

import com.braravia.asiamalls.activity.MainActivity;

import app.screens.HomeFragment;

public class MainHomeMenuClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public MainHomeMenuClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.logAnalyticsEvent(HomeFragment.TITLE, "Home - Tap On Side Menu", true);
        activity.drawerLayout.openDrawer(Gravity.START);
    }
}
