// Stand-in: com.bumptech.glide.RequestManager under the short name the app reaches; b() is asGif().
package c.h.a;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;

public class n_3 {
    final RequestManager manager;

    n_3(RequestManager manager) {
        this.manager = manager;
    }

    public k_2 b() {
        return new k_2(manager.asGif(), GifDrawable.class);
    }
}
