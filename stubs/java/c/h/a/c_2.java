// Stand-in: com.bumptech.glide.Glide under the short name the app calls; hands on to Glide.
package c.h.a;

import android.support.v4.app.Fragment;

import com.bumptech.glide.Glide;

public class c_2 {
    public static n_3 a(Fragment fragment) {
        return new n_3(Glide.with(fragment));
    }
}
