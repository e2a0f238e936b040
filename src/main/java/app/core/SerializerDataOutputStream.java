package app.core;

import java.io.DataOutputStream;
import java.io.OutputStream;

/**
 * Data output for a versioned serializer; closing it leaves the caller's stream open.
 */
public class SerializerDataOutputStream extends DataOutputStream {

    public SerializerDataOutputStream(VersionedSerializer<?> serializer, OutputStream stream) {
        super(stream);
    }

    @Override
    public void close() {
    }
}
