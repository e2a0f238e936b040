// Stand-in: com.squareup.picasso.TargetAction under the short name the app builds; D.a(Q) runs it.
package c.w.a;

import android.graphics.drawable.Drawable;

public class Q {
    final P target;
    final I request;

    public Q(D picasso, P target, I request, int memoryPolicy, int networkPolicy, Drawable errorDrawable,
             String key, Object tag, int errorResId) {
        this.target = target;
        this.request = request;
    }
}
