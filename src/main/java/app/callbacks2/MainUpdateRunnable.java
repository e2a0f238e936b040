/*
 * Calls MainActivity.refreshProfileFragment for the held activity when run and holds no other
 * state.
 */
package app.callbacks2;

import com.braravia.asiamalls.activity.MainActivity;

public class MainUpdateRunnable implements Runnable {

    public final MainActivity activity;

    public MainUpdateRunnable(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MainActivity.refreshProfileFragment(activity);
    }
}
