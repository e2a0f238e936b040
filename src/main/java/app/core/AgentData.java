/*
 * Holds legacy agent state decoded from a binary stream: a validity flag, a timestamp and raw
 * entry blobs. The nested serializer only reads, skipping two UTF strings, then reading the flag,
 * the timestamp and length-prefixed blobs until a zero length.
 */
package app.core;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class AgentData {
    static {
        AgentData.class.getSimpleName();
    }

    public static class AgentDataSerializer implements Serializer {

        @Override
        public void serialize(OutputStream outputStream, Object obj) {
            AgentData agentData = (AgentData) obj;
            throw new UnsupportedOperationException("Serialization not supported");
        }

        @Override
        public Object deserialize(InputStream inputStream) throws IOException {
            if (inputStream == null) {
                return null;
            }
            // The wrapper ignores close, so the caller's stream stays open after deserializing.
            DataInputStream dataInputStream = new NoCloseDataInputStream(this, inputStream);
            AgentData agentData = new AgentData();
            dataInputStream.readUTF();
            dataInputStream.readUTF();
            agentData.valid = dataInputStream.readBoolean();
            agentData.timestamp = dataInputStream.readLong();
            while (true) {
                // Each blob is an unsigned 16-bit length followed by that many bytes; a stream
                // ending before the zero terminator throws EOFException.
                int readUnsignedShort = dataInputStream.readUnsignedShort();
                if (readUnsignedShort == 0) {
                    return agentData;
                }
                byte[] bArr = new byte[readUnsignedShort];
                dataInputStream.readFully(bArr);
                LegacyAgentEntry entry = new LegacyAgentEntry(bArr);
                // Inserting at index 0 reverses file order: blobs A then B give entries [B, A].
                agentData.entries.add(0, entry);
            }
        }
    }

    public long timestamp;
    public final List<LegacyAgentEntry> entries = new ArrayList<>();
    public boolean valid;
}
