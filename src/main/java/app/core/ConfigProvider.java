package app.core;

/**
 * The session SDK's configuration module; created once when the SDK starts, it holds nothing the app reads.
 */
public final class ConfigProvider {

    private static ConfigProvider instance;

    private ConfigProvider() {
    }

    public static synchronized ConfigProvider getInstance() {
        if (instance == null) {
            instance = new ConfigProvider();
        }
        return instance;
    }
}
