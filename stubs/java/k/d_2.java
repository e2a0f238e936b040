// Stand-in: retrofit2.Callback under the short name the app implements; retrofit calls it as a Callback.
package k;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public interface d_2<T> extends Callback<T> {
    void a(b_2<T> call, u<T> response);

    void a(b_2<T> call, Throwable t);

    @Override
    default void onResponse(Call<T> call, Response<T> response) {
        a(new b_2<T>(call), new u<T>(response));
    }

    @Override
    default void onFailure(Call<T> call, Throwable t) {
        a(new b_2<T>(call), t);
    }
}
