// Stand-in: android.support.v4.app.BackStackRecord under the short name the app calls; its add op goes through the public add.
package a.b.j.a;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

public class c_2 extends B {
    static final int OP_ADD = 1;

    c_2(FragmentTransaction t) {
        super(t);
    }

    public void a(int containerId, Fragment fragment, String tag, int op) {
        if (op != OP_ADD) {
            throw new IllegalArgumentException("Unsupported op " + op);
        }
        t.add(containerId, fragment, tag);
    }
}
