/*
 * Closes every open drawer in the main activity's drawerLayout when run and changes nothing else.
 */
package app.callbacks2;

import com.braravia.asiamalls.activity.MainActivity;

public class MainViewRefreshRunnable implements Runnable {
    public final MainActivity activity;

    public MainViewRefreshRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.drawerLayout.closeDrawers();
    }
}
