// Stand-in: android.support.v7.app.AlertDialog and its Builder under the short names the app calls; the params go through the public setters.
package a.b.k.a;

import android.content.Context;
import android.support.v7.app.AlertDialog;

public class m extends AlertDialog {
    protected m(Context context) {
        super(context);
    }

    public static class a_2 extends AlertDialog.Builder {
        public final e_3.a_2 a_5 = new e_3.a_2();

        public a_2(Context context) {
            super(context);
        }

        public AlertDialog a() {
            if (a_5.f != null) {
                setTitle(a_5.f);
            }
            if (a_5.h != null) {
                setMessage(a_5.h);
            }
            if (a_5.i != null) {
                setPositiveButton(a_5.i, a_5.k);
            }
            if (a_5.l != null) {
                setNegativeButton(a_5.l, a_5.n);
            }
            return create();
        }
    }
}
