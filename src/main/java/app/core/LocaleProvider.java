package app.core;

/**
 * The session SDK's locale module; created once when the SDK starts, it holds nothing the app reads.
 */
public final class LocaleProvider {

    private static LocaleProvider instance;

    private LocaleProvider() {
    }

    public static synchronized LocaleProvider getInstance() {
        if (instance == null) {
            instance = new LocaleProvider();
        }
        return instance;
    }
}
