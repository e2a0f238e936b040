// Stand-in: android.support.v4.app.FragmentPagerAdapter under the short name the app calls; hands on to support v4.
package a.b.j.a;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public abstract class y extends FragmentPagerAdapter {
    public y(FragmentManager fm) {
        super(fm);
    }
}
