/*
 * Returns the serializer for a given data format version, as VersionedSerializer requests it.
 */
package app.core;

public interface SerializerProvider<T> {
    Serializer<T> getSerializer(int version);
}
