// Stand-in: retrofit2.Response under the short name the app reads; field a is body().
package k;

public class u<T> {
    public final T a;

    u(retrofit2.Response<T> response) {
        a = response.body();
    }
}
