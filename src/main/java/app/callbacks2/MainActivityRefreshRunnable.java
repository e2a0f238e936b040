/*
 * Runnable for the main screen. Any Exception from openPreference is caught and dropped, so
 * running it never throws to the caller or to the thread that runs it.
 */
package app.callbacks2;

import com.braravia.asiamalls.activity.MainActivity;

/**
 * Reopens preferences via openPreference(true, true).
 */
public class MainActivityRefreshRunnable implements Runnable {
    public final MainActivity activity;

    public MainActivityRefreshRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            activity.openPreference(true, true);
        } catch (Exception e) {
        }
    }
}
