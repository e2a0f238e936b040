package app.core;

/**
 * An event sent inside the session SDK, named by its kind.
 */
public class SdkEvent {

    public final String name;

    public SdkEvent(String name) {
        this.name = name;
    }
}
