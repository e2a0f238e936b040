// Stand-in: android.support.v7.app.AlertController (package-private in appcompat) under the short name the app calls; only its params holder.
package a.b.k.a;

import android.content.DialogInterface;

public class e_3 {
    public static class a_2 {
        public CharSequence f;
        public CharSequence h;
        public CharSequence i;
        public DialogInterface.OnClickListener k;
        public CharSequence l;
        public DialogInterface.OnClickListener n;
    }
}
