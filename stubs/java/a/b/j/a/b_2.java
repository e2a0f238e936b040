// Stand-in: android.support.v4.app.ActivityCompat under the short name the app calls; hands on to support v4.
package a.b.j.a;

import android.app.Activity;
import android.support.v4.app.ActivityCompat;

public class b_2 extends ActivityCompat {
    protected b_2() {
    }

    public static void a(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    public interface a_2 extends ActivityCompat.OnRequestPermissionsResultCallback {
    }
}
