// Stand-in: okhttp3.Request under the short name the app calls; hands on to okhttp.
package h;

import okhttp3.Request;

public class E {
    final Request request;

    E(Request request) {
        this.request = request;
    }

    // Stand-in: okhttp3.Request.Builder under its short member names.
    public static class a_2 extends Request.Builder {
        public final v.a_2 c_4 = new v.a_2(this);

        public a_2 a(String url) {
            url(url);
            return this;
        }

        public a_2 a(String name, String value) {
            addHeader(name, value);
            return this;
        }

        public a_2 a(String method, I body) {
            method(method, body);
            return this;
        }

        public a_2 b() {
            get();
            return this;
        }

        public E a() {
            return new E(build());
        }
    }
}
