// Stand-in: Facebook SDK AppEventsLogger under the short name the app calls (not served); records nothing remote.
package c.l.a;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class r {

    public static void a(Context context) {
        c.l.t.context = context.getApplicationContext();
    }

    public static r c(Context context) {
        c.l.t.context = context.getApplicationContext();
        return new r();
    }

    public void a(String eventName, Bundle parameters) {
        Log.d("AppEvents", eventName);
    }
}
