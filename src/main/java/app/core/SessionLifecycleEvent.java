package app.core;

/**
 * The session state changed; listeners make sure a session exists.
 */
public class SessionLifecycleEvent extends SdkEvent {

    public SessionLifecycleEvent() {
        super("app.core.SessionLifecycleEvent");
    }
}
