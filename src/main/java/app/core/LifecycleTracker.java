package app.core;

/**
 * The session SDK's activity lifecycle tracking module; created once when the SDK starts, it holds nothing the app reads.
 */
public final class LifecycleTracker {

    private static LifecycleTracker instance;

    private LifecycleTracker() {
    }

    public static synchronized LifecycleTracker getInstance() {
        if (instance == null) {
            instance = new LifecycleTracker();
        }
        return instance;
    }
}
