// Stand-in: okhttp3.Headers under the short name the app reaches (Request.Builder's headers).
package h;

import okhttp3.Request;

public class v {
    // Stand-in: okhttp3.Headers.Builder; adds to the request builder that owns it.
    public static class a_2 {
        final Request.Builder owner;

        a_2(Request.Builder owner) {
            this.owner = owner;
        }

        public a_2 a(String name, String value) {
            owner.addHeader(name, value);
            return this;
        }
    }
}
