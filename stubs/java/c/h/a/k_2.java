// Stand-in: com.bumptech.glide.RequestBuilder under the short name the app calls; hands on to Glide.
package c.h.a;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

@SuppressWarnings("unchecked")
public class k_2 extends c.h.a.g.a_2 {
    public List<Object> G;
    public final e_2 D_2 = new e_2();
    public final Class C;

    k_2(RequestBuilder<?> builder, Class transcodeClass) {
        super(builder);
        C = transcodeClass;
    }

    RequestBuilder<Object> builder() {
        return (RequestBuilder<Object>) options;
    }

    public k_2 a(String model) {
        options = builder().load(model);
        return this;
    }

    public k_2 a(Object listener) {
        RequestListener<Object> l = (RequestListener<Object>) listener;
        options = G == null ? builder().listener(l) : builder().addListener(l);
        if (G == null) {
            G = new ArrayList<>();
        }
        G.add(listener);
        return this;
    }

    public k_2 clone_3() {
        k_2 copy = new k_2(builder().clone(), C);
        copy.G = G == null ? null : new ArrayList<>(G);
        return copy;
    }

    /** into(target, listener, options, executor): loads with the given options into the target. */
    public Object a(Object target, Object listener, c.h.a.g.a_2 requestOptions, Executor executor) {
        // The listener and executor are ignored here, while Glide's into attaches that listener to
        // the request and runs callbacks on the executor.
        RequestBuilder<Object> b = requestOptions instanceof k_2
                ? ((k_2) requestOptions).builder() : builder().apply(requestOptions.options);
        return b.into((Target<Object>) target);
    }
}
