// Stand-in: com.bumptech.glide.util.Util under the short name the app calls.
package c.h.a.i;

public class m {
    public static void a() {
        com.bumptech.glide.util.Util.assertMainThread();
    }
}
