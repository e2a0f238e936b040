/*
 * On a tap of the home points cell, logs an analytics event and then shows the dashboard fragment;
 * the host context must be both a BaseActivity and a MainActivity.
 */
package app.screens;

import android.view.View;

import app.callbacks2.BaseActivity;
import com.braravia.asiamalls.activity.MainActivity;

public class HomePointsClickListener implements View.OnClickListener {
    public final HomeFragment owner;

    public HomePointsClickListener(HomeFragment homeFragment) {
        this.owner = homeFragment;
    }


    @Override
    public void onClick(View view) {
        ((BaseActivity) HomeFragment.getHostContext(owner)).logAnalyticsEvent(HomeFragment.TITLE, "Home  Tap Points Cell", false);
        ((MainActivity) HomeFragment.getHostContext(owner)).showDashboardFragment();
    }

}
