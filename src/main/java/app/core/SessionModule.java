package app.core;

/**
 * Start and end time of the current session (end -1 while it runs).
 */
public class SessionModule {

    public long sessionStartTime;
    public long sessionEndTime = -1L;

    public long getSessionDuration() {
        if (sessionStartTime == 0L) {
            return 0L;
        }
        long end = sessionEndTime > 0L ? sessionEndTime : System.currentTimeMillis();
        return end - sessionStartTime;
    }
}
