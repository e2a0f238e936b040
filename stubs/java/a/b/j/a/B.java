// Stand-in: android.support.v4.app.FragmentTransaction under the short name the app calls; wraps the real transaction.
package a.b.j.a;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

public class B {
    final FragmentTransaction t;

    B(FragmentTransaction t) {
        this.t = t;
    }

    public int a() {
        return t.commit();
    }

    public int b() {
        return t.commitAllowingStateLoss();
    }

    public B c() {
        t.disallowAddToBackStack();
        return this;
    }

    public B a(int containerId, Fragment fragment) {
        t.add(containerId, fragment);
        return this;
    }

    public B b(int containerId, Fragment fragment) {
        t.replace(containerId, fragment);
        return this;
    }
}
