/*
 * Runnable that calls the controller's requireLogin with no fragment; the cast on null picks the
 * Fragment overload at compile time.
 */
package app.callbacks;

import android.support.v4.app.Fragment;

import com.braravia.asiamalls.DataController;

public class RefreshFragmentTask implements Runnable {
    public final DataController controller;

    public RefreshFragmentTask(DataController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.requireLogin((Fragment) null);
    }
}
