// Stand-in: com.bumptech.glide.request.BaseRequestOptions under the short name the app calls.
package c.h.a.g;

import com.bumptech.glide.request.BaseRequestOptions;

public class a_2 {
    public BaseRequestOptions<?> options;
    /** isTransformationAllowed() */
    public boolean n;

    public a_2(BaseRequestOptions<?> options) {
        this.options = options;
        n = options.isTransformationAllowed();
    }

    public a_2 c(int resourceId) {
        options = options.placeholder(resourceId);
        return this;
    }

    public a_2 a(int resourceId) {
        options = options.error(resourceId);
        return this;
    }

    /** isSet(flag); the app asks only for TRANSFORMATION (2048). */
    public boolean b(int flag) {
        // Any other flag gives false here, while Glide's isSet tests whatever bit is passed.
        return flag == 2048 && options.isTransformationSet();
    }

    public a_2 c() {
        options = options.optionalCenterCrop();
        return this;
    }

    public a_2 d() {
        options = options.optionalCenterInside();
        return this;
    }

    public a_2 e() {
        options = options.optionalFitCenter();
        return this;
    }
}
