// Stand-in: the support library's permission check under the short name the app calls; hands on to ContextCompat.
package a.b.b.a.a;

import android.content.Context;
import android.support.v4.content.ContextCompat;

public final class a_2 {
    private a_2() {
    }

    public static int b(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
