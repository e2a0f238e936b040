// Stand-in: the crash reporter's logException under the short name the app calls (not served); logs locally only.
package c.g.a;

import android.util.Log;

public final class k_2 {

    private k_2() {
    }

    public static void a(Throwable throwable) {
        Log.w("CrashReport", throwable);
    }
}
