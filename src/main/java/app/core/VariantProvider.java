package app.core;

/**
 * The session SDK's variant module; created once when the SDK starts, it holds nothing the app reads.
 */
public final class VariantProvider {

    private static VariantProvider instance;

    private VariantProvider() {
    }

    public static synchronized VariantProvider getInstance() {
        if (instance == null) {
            instance = new VariantProvider();
        }
        return instance;
    }
}
