package app.screens;

import android.view.View;

import com.braravia.asiamalls.activity.MainActivity;

/**
 * Switches the host activity to its dashboard on a tap. The home fragment's host context must be a
 * MainActivity, or the cast fails.
 */
public class MainNavigateClickListener implements View.OnClickListener {
    public final HomeFragment parent;

    public MainNavigateClickListener(HomeFragment parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        ((MainActivity) HomeFragment.getHostContext(parent)).showDashboardFragment();
    }
}
