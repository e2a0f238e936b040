/*
 * Background task that runs SessionManager.initSession for the manager supplied at construction.
 */
package app.core;

public class SessionInitTask extends BackgroundTask {
    public final SessionManager manager;

    public SessionInitTask(SessionManager manager) {
        this.manager = manager;
    }

    @Override
    public void runTask() {
        SessionManager.initSession(manager);
    }
}
