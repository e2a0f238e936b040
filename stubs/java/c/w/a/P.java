// Stand-in: com.squareup.picasso.Target under the short name the app implements.
package c.w.a;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public interface P {
    void a(Bitmap bitmap, D.b_2 from);

    void a(Drawable drawable);
}
