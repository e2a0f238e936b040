// Stand-in: com.octo.android.robospice.request.SpiceRequest under the short name the app extends; g() is loadDataFromNetwork().
package c.s.a.a.e;

import com.octo.android.robospice.request.SpiceRequest;
import com.octo.android.robospice.retry.RetryPolicy;

public abstract class k_2<T> extends SpiceRequest<T> {
    /** The retry policy (setRetryPolicy); the default one applies while it is null. */
    public c.s.a.a.f.b_2 i;

    public k_2(Class<T> resultType) {
        super(resultType);
    }

    public abstract T g() throws Exception;

    @Override
    public T loadDataFromNetwork() throws Exception {
        return g();
    }

    @Override
    public RetryPolicy getRetryPolicy() {
        return i != null ? i : super.getRetryPolicy();
    }
}
