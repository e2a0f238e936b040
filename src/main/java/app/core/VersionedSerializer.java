/*
 * Frames serialized data with a signature string and an int version, delegating the body to the
 * provider's serializer for that version. Writing always uses this instance's version; reading
 * uses the stream's version, so other versions decode if the provider supplies a serializer.
 */
package app.core;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class VersionedSerializer<T> implements Serializer<T> {
    public final String signature;
    public final int version;
    public final SerializerProvider<T> serializers;

    public VersionedSerializer(String sig, int ver, SerializerProvider<T> provider) {
        this.signature = sig;
        this.version = ver;
        this.serializers = provider;
    }

    @Override
    public void serialize(OutputStream stream, T value) throws IOException {
        if (stream == null || serializers == null) return;

        DataOutputStream protocol = new SerializerDataOutputStream(this, stream);
        protocol.writeUTF(signature);
        protocol.writeInt(version);

        Serializer<T> serializer = serializers.getSerializer(version);
        if (serializer == null) throw new IOException("No serializer for version: " + version);
        serializer.serialize(protocol, value);

        protocol.flush();
    }

    @Override
    public T deserialize(InputStream stream) throws IOException {
        // Unlike a bad signature or unknown version, a null stream or provider returns null
        // instead of throwing.
        if (stream == null || serializers == null) return null;

        DataInputStream protocol = new SerializerDataInputStream(this, stream);

        String sign = protocol.readUTF();
        if(!signature.equals(sign)) {
            throw new IOException("Signature: "+sign+" is invalid");
        }

        // This local shadows the field: it is the stream's version, so a provider can return
        // different decoders for, say, versions 1 and 2.
        int version = protocol.readInt();
        Serializer<T> serializer = serializers.getSerializer(version);
        if (serializer == null) throw new IOException("No serializer for version: " + version);

        return serializer.deserialize(protocol);
    }
}
