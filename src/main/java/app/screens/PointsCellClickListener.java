/*
 * When the home points cell is tapped, logs an analytics event under the home screen title and
 * asks the host to show the dashboard. The host context must be both a BaseActivity and a
 * MainActivity.
 */
package app.screens;

import android.view.View;

import com.braravia.asiamalls.activity.MainActivity;

import app.callbacks2.BaseActivity;

public class PointsCellClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public PointsCellClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ((BaseActivity) HomeFragment.getHostContext(this.fragment)).logAnalyticsEvent(HomeFragment.TITLE, "Home  Tap Points Cell", false);
        ((MainActivity) HomeFragment.getHostContext(this.fragment)).showDashboardFragment();
    }
}
