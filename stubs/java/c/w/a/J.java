// Stand-in: com.squareup.picasso.RequestCreator under the short name the app calls; hands on to Picasso.
package c.w.a;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.squareup.picasso.RequestCreator;

public class J {
    final RequestCreator creator;
    final boolean hasImage;
    final Object source;
    int placeholderResId;

    public final D b;
    public final I.a_2 c_4 = new I.a_2(this);
    /** fit(): applied when the request is put into its view. */
    public boolean e;
    public boolean f;
    public int h;
    public int i;
    public int j;
    public Drawable l;
    public Object m;

    J(D picasso, RequestCreator creator, boolean hasImage, Object source) {
        this.b = picasso;
        this.creator = creator;
        this.hasImage = hasImage;
        this.source = source;
    }

    public J a(int placeholderResId) {
        creator.placeholder(placeholderResId);
        this.placeholderResId = placeholderResId;
        f = true;
        return this;
    }

    public J a() {
        creator.centerCrop();
        return this;
    }

    public J b() {
        creator.centerInside();
        return this;
    }

    public J d() {
        creator.onlyScaleDown();
        return this;
    }

    public Drawable c() {
        return placeholderResId != 0 ? b.context.getResources().getDrawable(placeholderResId) : null;
    }

    /**
     * The start time is ignored: the request only wraps this creator, with no id, timestamp or
     * transformer step as in Picasso's createRequest.
     */
    public I a(long started) {
        return new I(this);
    }

    public void a(ImageView target, l_2 callback) {
        if (e) {
            creator.fit();
        }
        creator.into(target, callback);
    }
}
