package app.core;

/**
 * The session SDK's install referrer module; created once when the SDK starts, it holds nothing the app reads.
 */
public final class ReferrerProvider {

    private static ReferrerProvider instance;

    private ReferrerProvider() {
    }

    public static synchronized ReferrerProvider getInstance() {
        if (instance == null) {
            instance = new ReferrerProvider();
        }
        return instance;
    }
}
