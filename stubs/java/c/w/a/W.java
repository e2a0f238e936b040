// Stand-in: com.squareup.picasso.Utils (checkMain, createKey) under the short name the app calls.
package c.w.a;

import android.os.Looper;

public class W {
    public static void a() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method call should happen from the main thread.");
        }
    }

    public static String a(I request) {
        return String.valueOf(request.creator.source);
    }
}
