package app.core;

import java.io.Closeable;
import java.io.IOException;

/**
 * Stream helpers of the session SDK.
 */
public final class IoUtils {

    private IoUtils() {
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            // nothing more can be done with a stream that fails to close
        }
    }
}
