/*
 * Turns activity lifecycle events into session calls on the SessionManager it was built with. A
 * start starts a session for the event's context, a stop or destroy ends it, and other states are
 * ignored.
 */
package app.core;

public class AutoSessionListener implements SdkEventListener {
    public final SessionManager manager;

    public AutoSessionListener(SessionManager manager) {
        this.manager = manager;
    }

    @Override
    public void onEvent(SdkEvent event) {
        // Any event that is not an ActivityLifecycleEvent throws ClassCastException here.
        ActivityLifecycleEvent eventv = (ActivityLifecycleEvent)event;
        switch (eventv.state) {
            case kStarted:
                Logger.log(3, SessionManager.TAG, "Automatic onStartSession for context:" + eventv.context);
                SessionManager.startSession(manager, eventv.context);
                break;
            case kStopped:
                Logger.log(3, SessionManager.TAG, "Automatic onEndSession for context:" + eventv.context);
                manager.endSession(eventv.context);
                break;
            // Destroyed is handled exactly like stopped, ending the session for that context.
            case kDestroyed:
                Logger.log(3, SessionManager.TAG, "Automatic onEndSession (destroyed) for context:" + eventv.context);
                manager.endSession(eventv.context);
                break;
            default:
                break;
        }
    }
}
