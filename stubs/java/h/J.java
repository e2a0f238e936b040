// Stand-in: okhttp3.Response under the short name the app reads (code c_4, message d, body g).
package h;

public class J {
    final okhttp3.Response response;
    public final int c_4;
    public final String d;
    public final L g;

    J(okhttp3.Response response) {
        this.response = response;
        c_4 = response.code();
        d = response.message();
        g = response.body() == null ? null : new L(response.body());
    }

    public boolean j() {
        return response.isSuccessful();
    }
}
