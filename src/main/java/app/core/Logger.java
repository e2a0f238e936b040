package app.core;

import android.util.Log;

/**
 * The session SDK's log: messages go to the Android log at the given priority.
 */
public final class Logger {

    private Logger() {
    }

    public static void log(int priority, String tag, String message) {
        Log.println(priority, tag, message);
    }

    public static void logException(int priority, String tag, String message, Throwable e) {
        Log.println(priority, tag, message + "\n" + Log.getStackTraceString(e));
    }
}
