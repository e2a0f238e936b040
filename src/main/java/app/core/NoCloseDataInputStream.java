/*
 * A DataInputStream whose close does nothing, so the wrapped stream stays open; the serializer
 * argument is not stored.
 */
package app.core;

import java.io.DataInputStream;
import java.io.InputStream;

public class NoCloseDataInputStream extends DataInputStream {
    public NoCloseDataInputStream(AgentData.AgentDataSerializer serializer, InputStream inputStream) {
        super(inputStream);
    }

    @Override
    public void close() {
        // Leaves the underlying stream open
    }
}
