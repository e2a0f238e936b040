/*
 * Holds one callback outcome and its binary form: ReportSerializer writes url, code and time in
 * that fixed order and reads them back in the same order.
 */
package app.core;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The outcome of one SDK callback request: its address, HTTP code and time.
 */
public class PulseCallbackReport {

    public String url;
    public int responseCode;
    public long timestamp;

    public static class ReportSerializer implements Serializer<PulseCallbackReport> {

        @Override
        public void serialize(OutputStream stream, PulseCallbackReport value) throws IOException {
            DataOutputStream out = new DataOutputStream(stream);
            // writeUTF cannot take null, so a missing url is stored as an empty string and reads
            // back as "", not null.
            out.writeUTF(value.url == null ? "" : value.url);
            out.writeInt(value.responseCode);
            out.writeLong(value.timestamp);
            // Flushes so the bytes reach the caller's stream; the wrapper is not closed, because
            // closing it would close that stream too.
            out.flush();
        }

        @Override
        public PulseCallbackReport deserialize(InputStream stream) throws IOException {
            DataInputStream in = new DataInputStream(stream);
            PulseCallbackReport report = new PulseCallbackReport();
            report.url = in.readUTF();
            report.responseCode = in.readInt();
            report.timestamp = in.readLong();
            return report;
        }
    }
}
