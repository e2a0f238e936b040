/*
 * Stores a list as a 4-byte count followed by each element, with elementSerializer writing and
 * reading each element directly on the caller's stream, so both sides must use the same element
 * serializer.
 */
package app.core;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Writes a list as its size followed by each element, with the element serializer.
 */
public class ListSerializer<T> implements Serializer<List<T>> {

    public final Serializer<T> elementSerializer;

    public ListSerializer(Serializer<T> elementSerializer) {
        this.elementSerializer = elementSerializer;
    }

    @Override
    public void serialize(OutputStream stream, List<T> value) throws IOException {
        DataOutputStream out = new DataOutputStream(stream);
        // A null list is written as count 0, so it reads back as an empty list, not null.
        out.writeInt(value == null ? 0 : value.size());
        out.flush();
        if (value != null) {
            for (T element : value) {
                elementSerializer.serialize(stream, element);
            }
        }
    }

    @Override
    public List<T> deserialize(InputStream stream) throws IOException {
        // DataInputStream reads exactly four bytes here and leaves the stream at the first
        // element; a negative count makes new ArrayList throw.
        int size = new DataInputStream(stream).readInt();
        List<T> list = new ArrayList<T>(size);
        for (int i = 0; i < size; i++) {
            list.add(elementSerializer.deserialize(stream));
        }
        return list;
    }
}
