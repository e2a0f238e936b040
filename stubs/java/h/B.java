// Stand-in: okhttp3.OkHttpClient under the short name the app calls; hands on to okhttp.
package h;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class B {
    final OkHttpClient client;

    public B(a_2 builder) {
        client = new OkHttpClient.Builder()
                .connectTimeout(builder.w, TimeUnit.MILLISECONDS)
                .readTimeout(builder.x, TimeUnit.MILLISECONDS)
                .build();
    }

    public f_2 a(E request) {
        return new D(client.newCall(request.request));
    }

    // Stand-in: okhttp3.OkHttpClient.Builder; fields w/x are the connect/read timeouts in ms.
    public static class a_2 {
        public int w = 10_000;
        public int x = 10_000;

        public static int a(String name, long duration, TimeUnit unit) {
            return okhttp3.internal.Util.checkDuration(name, duration, unit);
        }
    }
}
