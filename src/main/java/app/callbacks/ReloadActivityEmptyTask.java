/*
 * Posted by StoreListCallback on a non-success store reply. It lets the loading indicator be
 * dismissed and tries to dismiss it, then refreshes the outlet list in VoucherOutletActivity or
 * the store locator in MainActivity.
 */
package app.callbacks;

import com.braravia.asiamalls.DataController;
import com.braravia.asiamalls.activity.MainActivity;
import com.braravia.asiamalls.activity.VoucherOutletActivity;

import java.util.ArrayList;

public class ReloadActivityEmptyTask implements Runnable {
    public final StoreListCallback source;

    public ReloadActivityEmptyTask(StoreListCallback callback) {
        this.source = callback;
    }

    @Override
    public void run() {
        DataController.setProgressDismissable(source.controller, true);
        DataController.tryDismissLoading(source.controller);
        // Replacing null with an empty list means storeList is never null after this runs; an
        // existing list is kept as is.
        if (source.controller.storeList == null) {
            source.controller.storeList = new ArrayList<>();
        }
        // A null activity, or any other activity type, gets no refresh.
        if (source.activity != null) {
            if (source.activity instanceof VoucherOutletActivity) {
                ((VoucherOutletActivity) source.activity).showOutletList();
            } else if (source.activity instanceof MainActivity) {
                ((MainActivity) source.activity).showStoreLocatorIfActive();
            }

        }
    }
}
