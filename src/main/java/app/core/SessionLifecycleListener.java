/*
 * Runs SessionManager.initSession on its manager for each event; anything other than a
 * SessionLifecycleEvent fails the cast first.
 */
package app.core;

public class SessionLifecycleListener implements SdkEventListener {
    public final SessionManager pulse;

    public SessionLifecycleListener(SessionManager pulse) {
        this.pulse = pulse;
    }

    @Override
    public void onEvent(SdkEvent event) {
        SessionLifecycleEvent eventv = (SessionLifecycleEvent)event;
        SessionManager.initSession(pulse);
    }
}
