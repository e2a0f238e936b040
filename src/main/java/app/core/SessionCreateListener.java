/*
 * Reacts to session events: on CREATE, and only while the tracker module is enabled, it posts a
 * SessionStartTask to the background.
 */
package app.core;

public class SessionCreateListener implements SdkEventListener {
    public final SessionTrackerModule sessionModule;

    public SessionCreateListener(SessionTrackerModule sessionModule) {
        this.sessionModule = sessionModule;
    }

    @Override
    public void onEvent(SdkEvent event) {
        // Any event other than a SessionEvent throws ClassCastException at this cast.
        SessionEvent eventv = (SessionEvent) event;
        switch (eventv.eventType) {
            case CREATE:
                if(sessionModule.isEnabled()) {
                    SdkCore.instance.postOnBackground(new SessionStartTask(this));
                }
                break;
            default:
                break;
        }
    }
}
