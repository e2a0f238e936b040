/*
 * Runnable posted by SplashProfileCallback that calls openHomeOrTutorial on the splash activity.
 */
package app.callbacks2;

public class SplashRefreshTask implements Runnable {

    public final SplashProfileCallback owner;

    public SplashRefreshTask(SplashProfileCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.openHomeOrTutorial();
    }
}
