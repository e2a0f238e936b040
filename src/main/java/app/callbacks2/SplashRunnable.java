/*
 * Wraps SplashScreenActivity.runLoadConfig in a Runnable so the splash screen's config load can be
 * posted for the given activity.
 */
package app.callbacks2;

import com.braravia.asiamalls.activity.SplashScreenActivity;

public class SplashRunnable implements Runnable {
    public final SplashScreenActivity activity;

    public SplashRunnable(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SplashScreenActivity.runLoadConfig(activity);
    }
}
