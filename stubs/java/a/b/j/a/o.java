// Stand-in: android.support.v4.app.FragmentManager under the short name the app calls; wraps the real manager.
package a.b.j.a;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

public class o {
    final FragmentManager fm;

    o(FragmentManager fm) {
        this.fm = fm;
    }

    public B a() {
        return new c_2(fm.beginTransaction());
    }

    public Fragment a(int id) {
        return fm.findFragmentById(id);
    }
}
