// Stand-in: com.octo.android.robospice.request.listener.RequestListener under the short name the app implements.
package c.s.a.a.e.b;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;

public interface c_2<T> extends RequestListener<T> {
    void a(T result);

    void a(c.s.a.a.c.a.d_2 exception);

    @Override
    default void onRequestSuccess(T result) {
        a(result);
    }

    @Override
    default void onRequestFailure(SpiceException e) {
        a(e instanceof c.s.a.a.c.a.d_2 ? (c.s.a.a.c.a.d_2) e : new c.s.a.a.c.a.d_2(e.getMessage(), e));
    }
}
