package app.screens;

import android.view.View;

import com.braravia.asiamalls.activity.MainActivity;

/**
 * Switches the host activity to its dashboard on a tap, the same as MainNavigateClickListener. The
 * home fragment's host context must be a MainActivity.
 */
public class MainNavigateClickListener2 implements View.OnClickListener {
    public final HomeFragment parent;

    public MainNavigateClickListener2(HomeFragment parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        ((MainActivity) HomeFragment.getHostContext(parent)).showDashboardFragment();
    }
}
