// Stand-in: okhttp3.Response under the half-renamed name the app reads (fields body, code).
package h;

public class Response extends J {
    public final L body;
    public final int code;

    Response(okhttp3.Response response) {
        super(response);
        body = g;
        code = c_4;
    }

    public boolean isSuccessful() {
        return j();
    }
}
