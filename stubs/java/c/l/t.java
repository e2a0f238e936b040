// Stand-in: Facebook SDK FacebookSdk under the short name the app calls (not served); holds the application context.
package c.l;

import android.content.Context;

public final class t {

    public static Context context;

    private t() {
    }

    public static Context a() {
        return context;
    }
}
