/*
 * A single shared tracker holds two millisecond timestamps. startSession sets both to the same
 * current time and update resets only updatedAt, so their difference is how long the session has
 * been tracked.
 */
package app.core;

/**
 * Tracks that a session was started and when it was last updated; kept locally only.
 */
public final class SessionTrackerModule {

    private static SessionTrackerModule instance;

    public long startedAt;
    public long updatedAt;

    private SessionTrackerModule() {
    }

    public static synchronized SessionTrackerModule getInstance() {
        if (instance == null) {
            instance = new SessionTrackerModule();
        }
        return instance;
    }

    public boolean isEnabled() {
        // Always true; nothing in this class switches tracking off.
        return true;
    }

    public static void startSession(SessionTrackerModule module) {
        module.startedAt = System.currentTimeMillis();
        module.updatedAt = module.startedAt;
    }

    public static void update(SessionTrackerModule module) {
        module.updatedAt = System.currentTimeMillis();
    }
}
