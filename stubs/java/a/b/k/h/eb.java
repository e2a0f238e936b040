// Stand-in: android.support.v7.widget.SnapHelper under the short name the app calls; the code's hand-made attach is finished by the public attachToRecyclerView.
package a.b.k.h;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.widget.Scroller;

public abstract class eb extends SnapHelper {
    public RecyclerView a;
    public Scroller b;
    public final RecyclerView.OnScrollListener c = new RecyclerView.OnScrollListener() {
    };

    public void a() {
        RecyclerView target = a;
        target.removeOnScrollListener(c);
        target.setOnFlingListener(null);
        attachToRecyclerView(target);
    }
}
