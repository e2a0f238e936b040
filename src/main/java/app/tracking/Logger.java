package app.tracking;

/**
 * Log sink of the tracking SDK.
 */
public interface Logger {

    void debug(String message, Object... parameters);

    void info(String message, Object... parameters);

    void warn(String message, Object... parameters);
}
