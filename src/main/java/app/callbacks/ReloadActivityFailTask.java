/*
 * Posted by SessionCallback on a non-success reply. It lets the loading indicator be dismissed and
 * tries to dismiss it, then refreshes the outlet list or the store locator of the session's
 * activity.
 */
package app.callbacks;

import com.braravia.asiamalls.DataController;
import com.braravia.asiamalls.activity.MainActivity;
import com.braravia.asiamalls.activity.VoucherOutletActivity;

import java.util.ArrayList;

public class ReloadActivityFailTask implements Runnable {
    public final SessionCallback source;

    public ReloadActivityFailTask(SessionCallback callback) {
        this.source = callback;
    }

    @Override
    public void run() {
        DataController.setProgressDismissable(source.controller, true);
        DataController.tryDismissLoading(source.controller);
        // Leaves storeList as an empty list when it was null, so it is never null afterwards; an
        // existing list stays.
        if (source.controller.storeList == null) {
            source.controller.storeList = new ArrayList<>();
        }
        // With a null activity, or one of neither handled type, nothing is refreshed.
        if (source.activity != null) {
            if (source.activity instanceof VoucherOutletActivity) {
                ((VoucherOutletActivity) source.activity).showOutletList();
            } else if (source.activity instanceof MainActivity) {
                ((MainActivity) source.activity).showStoreLocatorIfActive();
            }
        }
    }
}
