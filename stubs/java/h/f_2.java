// Stand-in: okhttp3.Call under the short name the app calls; enqueue is a(callback).
package h;

public interface f_2 extends Call {
    void a(g_2 callback);

    void a(Callback callback);

    void a(okhttp3.Callback callback);

    void cancel();
}
