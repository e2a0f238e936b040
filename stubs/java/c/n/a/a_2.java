// Stand-in: the crash reporter's breadcrumb log under the short name the app calls (not served); logs locally only.
package c.n.a;

import android.util.Log;

public final class a_2 {

    private a_2() {
    }

    public static void a(String message) {
        Log.d("CrashReport", message);
    }
}
