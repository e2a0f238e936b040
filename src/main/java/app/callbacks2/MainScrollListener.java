package app.callbacks2;

import android.view.ViewTreeObserver;

import com.braravia.asiamalls.activity.MainActivity;

/**
 * Hides the keyboard once the scroll view has moved more than 10 pixels vertically from the last
 * saved position, then saves the new position.
 */
public class MainScrollListener implements ViewTreeObserver.OnScrollChangedListener {

    public final MainActivity activity;

    public MainScrollListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollChanged() {
        int scrollX = MainActivity.getDoubleListScrollView(activity).getScrollX();
        int scrollY = MainActivity.getDoubleListScrollView(activity).getScrollY();
        // The saved position is read through getSelectedTab. With a saved value of 100, scrollY
        // 111 or 89 triggers the hide, while 110 or 90 does not.
        if (scrollY - MainActivity.getSelectedTab(activity) > 10 || MainActivity.getSelectedTab(activity) - scrollY > 10) {
            activity.hideKeyboard();
            MainActivity.setSelectedTab(activity, scrollY);
        }
    }
}
