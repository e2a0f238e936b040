package app.core;

/**
 * A unit of work the session SDK runs on its background thread.
 */
public abstract class BackgroundTask implements Runnable {

    public abstract void runTask();

    @Override
    public final void run() {
        runTask();
    }
}
