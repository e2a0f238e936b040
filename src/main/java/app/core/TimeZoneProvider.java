package app.core;

/**
 * The session SDK's time zone module; created once when the SDK starts, it holds nothing the app reads.
 */
public final class TimeZoneProvider {

    private static TimeZoneProvider instance;

    private TimeZoneProvider() {
    }

    public static synchronized TimeZoneProvider getInstance() {
        if (instance == null) {
            instance = new TimeZoneProvider();
        }
        return instance;
    }
}
