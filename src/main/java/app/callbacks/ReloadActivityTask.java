/*
 * Posted by SessionCallback when its request fails at the network level. It lets the loading
 * indicator be dismissed and tries to dismiss it, then refreshes the outlet list or store locator.
 */
package app.callbacks;

import com.braravia.asiamalls.DataController;
import com.braravia.asiamalls.activity.MainActivity;
import com.braravia.asiamalls.activity.VoucherOutletActivity;

import java.util.ArrayList;

public class ReloadActivityTask implements Runnable {
    public final SessionCallback source;

    public ReloadActivityTask(SessionCallback source) {
        this.source = source;
    }

    @Override
    public void run() {
        DataController.setProgressDismissable(source.controller, true);
        DataController.tryDismissLoading(source.controller);
        // A null storeList becomes an empty list, so readers never see null after this; an
        // existing list is untouched.
        if (source.controller.storeList == null) {
            source.controller.storeList = new ArrayList<>();
        }
        if (source.activity != null) {
            // VoucherOutletActivity is checked first; any other activity type, or null, gets no
            // refresh.
            if (source.activity instanceof VoucherOutletActivity) {
                ((VoucherOutletActivity) source.activity).showOutletList();
            } else if (source.activity instanceof MainActivity) {
                ((MainActivity) source.activity).showStoreLocatorIfActive();
            }

        }
    }
}
