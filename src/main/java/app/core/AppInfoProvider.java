package app.core;

/**
 * The session SDK's app information module; created once when the SDK starts, it holds nothing the app reads.
 */
public final class AppInfoProvider {

    private static AppInfoProvider instance;

    private AppInfoProvider() {
    }

    public static synchronized AppInfoProvider getInstance() {
        if (instance == null) {
            instance = new AppInfoProvider();
        }
        return instance;
    }
}
