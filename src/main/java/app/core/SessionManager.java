/*
 * Owns one registry of session modules, created lazily by initSession, and uses the SessionModule
 * found in it to stamp session start and end times.
 */
package app.core;

import android.content.Context;

/**
 * Keeps the current session's modules; a session starts with the first started activity and ends
 * when an activity stops.
 */
public class SessionManager {

    public static final String TAG = "SessionManager";

    private static SessionManager instance;

    private ModuleRegistry sessionModules;

    public static synchronized SessionManager getInstance() {
        if (instance == null) {
            instance = new SessionManager();
        }
        return instance;
    }

    public synchronized ModuleRegistry getSessionModules() {
        return sessionModules;
    }

    public static synchronized void initSession(SessionManager manager) {
        if (manager.sessionModules == null) {
            manager.sessionModules = new ModuleRegistry();
        }
    }

    public static synchronized void startSession(SessionManager manager, Context context) {
        initSession(manager);
        SessionModule session = (SessionModule) manager.sessionModules.getModule(SessionModule.class);
        // Starts a new session only when none has started (start 0) or the last one has ended (end
        // > 0). For example, after a stop at 5000, a start at 6000 sets start 6000 and end -1,
        // while a second start during a running session leaves it alone.
        if (session != null && (session.sessionStartTime == 0L || session.sessionEndTime > 0L)) {
            session.sessionStartTime = System.currentTimeMillis();
            session.sessionEndTime = -1L;
        }
    }

    public synchronized void endSession(Context context) {
        SessionModule session = sessionModules == null ? null : (SessionModule) sessionModules.getModule(SessionModule.class);
        if (session != null) {
            session.sessionEndTime = System.currentTimeMillis();
        }
    }
}
