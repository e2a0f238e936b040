/*
 * Posted by StoreListCallback when the store request fails at the network level. It lets the
 * loading indicator be dismissed and tries to dismiss it, then refreshes the outlet list or the
 * store locator.
 */
package app.callbacks;

import com.braravia.asiamalls.DataController;
import com.braravia.asiamalls.activity.MainActivity;
import com.braravia.asiamalls.activity.VoucherOutletActivity;

import java.util.ArrayList;

public class ReloadActivityErrorTask implements Runnable {
    public final StoreListCallback source;

    public ReloadActivityErrorTask(StoreListCallback callback) {
        this.source = callback;
    }

    @Override
    public void run() {
        DataController.setProgressDismissable(source.controller, true);
        DataController.tryDismissLoading(source.controller);
        // Ensures storeList is at least an empty list, never null, before either screen is
        // refreshed; an existing list is kept.
        if (source.controller.storeList == null) {
            source.controller.storeList = new ArrayList<>();
        }
        // Only VoucherOutletActivity and MainActivity are refreshed; null or other activities are
        // skipped.
        if (source.activity != null) {
            if (source.activity instanceof VoucherOutletActivity) {
                ((VoucherOutletActivity) source.activity).showOutletList();
            } else if (source.activity instanceof MainActivity) {
                ((MainActivity) source.activity).showStoreLocatorIfActive();
            }
        }
    }
}
