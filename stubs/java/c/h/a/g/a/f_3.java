// Stand-in: com.bumptech.glide.request.target.ImageViewTargetFactory under the short name the app reaches.
package c.h.a.g.a;

import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTargetFactory;

public class f_3 {
    public Object a(ImageView view, Class transcodeClass) {
        return new ImageViewTargetFactory().buildTarget(view, transcodeClass);
    }
}
