package app.core;

/**
 * The session SDK's identifiers module; created once when the SDK starts, it holds nothing the app reads.
 */
public final class IdentifierProvider {

    private static IdentifierProvider instance;

    private IdentifierProvider() {
    }

    public static synchronized IdentifierProvider getInstance() {
        if (instance == null) {
            instance = new IdentifierProvider();
        }
        return instance;
    }
}
