package app.screens;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ScrollView;

public class ScrollBottomListener implements ViewTreeObserver.OnScrollChangedListener {

    public final LayoutListener owner;

    public ScrollBottomListener(LayoutListener owner) {
        this.owner = owner;
    }

    @Override
    public void onScrollChanged() {

        ScrollView scrollView = owner.owner.dataPanel;
        View view = scrollView.getChildAt(scrollView.getChildCount() - 1);

        // diff is 0 exactly at the bottom. For example, a child bottom of 2000 with height 800 and
        // scrollY 1200 gives 0.
        int diff = (view.getBottom() - (scrollView.getHeight() + scrollView.getScrollY()));
        // Scrolled to the bottom: load the next page
        if (diff == 0) {

            // No next page is requested once noMorePages is set or while refreshLayout.isRefreshing() returns
            // true.
            if (!owner.owner.noMorePages && !owner.owner.refreshLayout.isRefreshing()) {
                owner.owner.currentPage += 1;
                owner.owner.loadData(false);
            }
        }
    }
}
