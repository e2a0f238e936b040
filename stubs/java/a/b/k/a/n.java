// Stand-in: android.support.v7.app.AppCompatActivity under the short name the app calls; hands on to appcompat.
package a.b.k.a;

import a.b.j.a.k_2;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;

public class n extends k_2 {
    public void a(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    public ActionBar h() {
        return getSupportActionBar();
    }
}
