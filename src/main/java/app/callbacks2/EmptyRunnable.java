/*
 * Does nothing when run. The SplashProfileCallback argument is ignored and not stored.
 */
package app.callbacks2;

public class EmptyRunnable implements Runnable {
    public EmptyRunnable(SplashProfileCallback runnable) {
    }

    @Override
    public void run() {
    }
}
