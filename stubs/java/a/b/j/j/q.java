// Stand-in: android.support.v4.view.ViewConfigurationCompat under the short name the app calls; hands on to support v4.
package a.b.j.j;

import android.support.v4.view.ViewConfigurationCompat;
import android.view.ViewConfiguration;

public final class q {
    private q() {
    }

    public static int b(ViewConfiguration config) {
        return ViewConfigurationCompat.getScaledPagingTouchSlop(config);
    }
}
