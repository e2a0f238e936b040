// Stand-in: android.support.v7.widget.PagerSnapHelper under the short name the app calls; snap positions come from the real helper.
package a.b.k.h;

import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class qa extends eb {
    private final PagerSnapHelper pager = new PagerSnapHelper();

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager lm, View target) {
        return pager.calculateDistanceToFinalSnap(lm, target);
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager lm) {
        return pager.findSnapView(lm);
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager lm, int velocityX, int velocityY) {
        return pager.findTargetSnapPosition(lm, velocityX, velocityY);
    }
}
