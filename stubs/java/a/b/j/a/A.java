// Stand-in: android.support.v4.app.FragmentStatePagerAdapter under the short name the app calls; hands on to support v4.
package a.b.j.a;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public abstract class A extends FragmentStatePagerAdapter {
    public A(FragmentManager fm) {
        super(fm);
    }
}
