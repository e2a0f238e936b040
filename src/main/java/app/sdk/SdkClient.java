package app.sdk;

/**
 * Client side of the bundled SDK; its listeners are told of SDK events.
 */
public class SdkClient {

    /**
     * Receives the SDK's callbacks; the app's listener needs none of them.
     */
    public interface Listener {
    }
}
