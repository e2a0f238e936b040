// Stand-in: com.bumptech.glide.util.Executors under the short name the app calls.
package c.h.a.i;

import java.util.concurrent.Executor;

public class g_2 {
    public static Executor a() {
        return com.bumptech.glide.util.Executors.mainThreadExecutor();
    }
}
