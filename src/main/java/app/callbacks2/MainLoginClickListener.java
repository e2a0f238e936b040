/*
 * Handles the side menu's login tap. It logs the analytics event, schedules the drawer to close,
 * and opens sign-in, passing 100 to openSignIn.
 */
package app.callbacks2;

import android.view.View;

import com.braravia.asiamalls.activity.MainActivity;

import app.ui.adapters.NavDrawerAdapter;

public class MainLoginClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public MainLoginClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.logAnalyticsEvent(NavDrawerAdapter.SCREEN_NAME, "Side Menu - Tap On Login", false);
        activity.scheduleCloseDrawer();
        activity.openSignIn(100);
    }
}
