// Stand-in: retrofit2.Call under the short name the app's callbacks receive; a(cb) is enqueue.
package k;

public class b_2<T> {
    final retrofit2.Call<T> call;

    b_2(retrofit2.Call<T> call) {
        this.call = call;
    }

    public void a(d_2<T> callback) {
        call.enqueue(callback);
    }
}
