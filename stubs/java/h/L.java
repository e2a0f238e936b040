// Stand-in: okhttp3.ResponseBody under the short name the app reads; o() is string().
package h;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;

public class L extends ResponseBody {
    final ResponseBody body;

    L(ResponseBody body) {
        this.body = body;
    }

    public String o() throws IOException {
        return string();
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() {
        return body.contentLength();
    }

    @Override
    public BufferedSource source() {
        return body.source();
    }
}
