package app.core;

import java.io.DataInputStream;
import java.io.InputStream;

/**
 * Data input for a versioned serializer; closing it leaves the caller's stream open.
 */
public class SerializerDataInputStream extends DataInputStream {

    public SerializerDataInputStream(VersionedSerializer<?> serializer, InputStream stream) {
        super(stream);
    }

    @Override
    public void close() {
    }
}
