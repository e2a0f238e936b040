package app.core;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Writes a value to a stream and reads it back.
 */
public interface Serializer<T> {

    void serialize(OutputStream stream, T value) throws IOException;

    T deserialize(InputStream stream) throws IOException;
}
