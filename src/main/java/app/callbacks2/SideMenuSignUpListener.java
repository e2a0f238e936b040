/*
 * Handles a tap on the side menu's sign-up entry: it logs an analytics event under the drawer
 * adapter's screen name, schedules the drawer to close and opens sign-up, passing 101.
 */
package app.callbacks2;

import android.view.View;

import app.ui.adapters.NavDrawerAdapter;

import com.braravia.asiamalls.activity.MainActivity;

public class SideMenuSignUpListener implements View.OnClickListener {
    public final MainActivity activity;

    public SideMenuSignUpListener(final MainActivity inActivity) {
        this.activity = inActivity;
    }

    @Override
    public void onClick(final View view) {
        activity.logAnalyticsEvent(NavDrawerAdapter.SCREEN_NAME, "Side Menu - Tap On Sign Up", false);
        activity.scheduleCloseDrawer();
        activity.openSignUp(101);
    }
}
