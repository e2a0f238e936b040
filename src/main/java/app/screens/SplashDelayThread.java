/*
 * Waits four seconds off the main thread, then posts StopHomeRefreshRunnable to the home
 * fragment's activity. An interrupt simply ends the wait early.
 */
package app.screens;

import app.callbacks2.BaseActivity;

public class SplashDelayThread extends Thread {
    public final HomeFragment owner;

    public SplashDelayThread(HomeFragment homeFragment) {
        owner = homeFragment;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(4000L);
        } catch (InterruptedException ignored) {}

        ((BaseActivity)HomeFragment.getHostContext(owner)).runOnUiThread(new StopHomeRefreshRunnable(this));
    }
}
