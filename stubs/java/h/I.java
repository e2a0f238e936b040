// Stand-in: okhttp3.RequestBody under the short name the app calls; hands on to okhttp.
package h;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

public class I extends RequestBody {
    final RequestBody body;

    I(RequestBody body) {
        this.body = body;
    }

    /**
     * Only the String form of okhttp's RequestBody.create, which also takes bytes.
     */
    public static I a(y type, String content) {
        return new I(RequestBody.create(type == null ? null : type.type, content));
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return body.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        body.writeTo(sink);
    }
}
