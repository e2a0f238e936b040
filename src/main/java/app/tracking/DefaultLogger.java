/*
 * Writes the tracking code's debug, info and warn messages to the Android log under one tag. Each
 * message is formatted with its parameters first.
 */
package app.tracking;

import android.util.Log;

import java.util.Locale;

/**
 * Writes the tracking SDK's messages to the Android log; the message is a format string.
 */
public class DefaultLogger implements Logger {

    private static final String TAG = "Tracking";

    @Override
    public void debug(String message, Object... parameters) {
        Log.d(TAG, format(message, parameters));
    }

    @Override
    public void info(String message, Object... parameters) {
        Log.i(TAG, format(message, parameters));
    }

    @Override
    public void warn(String message, Object... parameters) {
        Log.w(TAG, format(message, parameters));
    }

    private static String format(String message, Object... parameters) {
        // With no parameters the message is logged unchanged, so a literal % is not read as a
        // format. Locale.US keeps 2.5 from becoming 2,5.
        return parameters.length == 0 ? message : String.format(Locale.US, message, parameters);
    }
}
