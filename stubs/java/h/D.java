// Stand-in: okhttp3.RealCall under the short name the app casts to; enqueues on okhttp.
package h;

import java.io.IOException;

public class D implements f_2 {
    final okhttp3.Call call;

    D(okhttp3.Call call) {
        this.call = call;
    }

    @Override
    public void a(final g_2 callback) {
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call c, IOException e) {
                callback.a(D.this, e);
            }

            @Override
            public void onResponse(okhttp3.Call c, okhttp3.Response response) throws IOException {
                callback.a(D.this, new J(response));
            }
        });
    }

    @Override
    public void a(final Callback callback) {
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call c, IOException e) {
                callback.onFailure(D.this, e);
            }

            @Override
            public void onResponse(okhttp3.Call c, okhttp3.Response response) throws IOException {
                callback.onResponse(D.this, new Response(response));
            }
        });
    }

    @Override
    public void a(okhttp3.Callback callback) {
        call.enqueue(callback);
    }

    @Override
    public void cancel() {
        call.cancel();
    }
}
