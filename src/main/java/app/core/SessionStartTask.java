/*
 * Background task that starts a session on the SessionTrackerModule held by the listener that
 * created it.
 */
package app.core;

public class SessionStartTask extends BackgroundTask {
    public final SessionCreateListener owner;

    public SessionStartTask(SessionCreateListener owner) {
        this.owner = owner;
    }

    @Override
    public void runTask() {
        SessionTrackerModule.startSession(owner.sessionModule);
    }
}
