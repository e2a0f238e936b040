/*
 * Loads the store list. A successful reply is parsed as a JSON array of Store and indexed into the
 * controller's maps; a non-success reply closes its body and posts ReloadActivityEmptyTask, while
 * a network failure posts only ReloadActivityErrorTask. After either reply, the tail below marks
 * loading dismissable, dismisses it and refreshes the given activity's outlet list or store
 * locator.
 */
package app.callbacks;

import android.app.Activity;

import common.helper.AuthHeaderBuilder;
import app.util.AppUtils;

import com.braravia.asiamalls.DataController;
import com.braravia.asiamalls.activity.MainActivity;
import com.braravia.asiamalls.activity.VoucherOutletActivity;
import com.braravia.asiamalls.model.BaseSearchInfo;
import com.braravia.asiamalls.model.Store;

import h.Call;
import h.Callback;
import h.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;

public class StoreListCallback implements Callback {
    public final DataController controller;
    public final Activity activity;

    public StoreListCallback(DataController controller,
                             Activity activity) {
        this.controller = controller;
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call,
                          IOException e) {
        DataController.getCurrentActivity(controller).runOnUiThread(
                new ReloadActivityErrorTask(this));
    }

    @Override
    public void onResponse(Call call,
                           Response response) throws IOException {
        if (!response.isSuccessful()) {
            response.body.close();
            DataController.getCurrentActivity(controller).runOnUiThread(
                    new ReloadActivityEmptyTask(this));
        } else {
            String message = response.body.string();
            Store[] stores = (Store[]) AuthHeaderBuilder.fromJson(message, Store[].class);
            // storeList is replaced outright, while the maps below are only added to here.
            controller.storeList = new ArrayList(Arrays.asList(stores));
            Iterator i = controller.storeList.iterator();
            // Keyed by getId; when two stores share an id, the later one in the array wins.
            while (i.hasNext()) {
                BaseSearchInfo next = (Store) i.next();
                ((Map) controller.storesById).put(next.getId(), next);
            }
            i = controller.storeList.iterator();
            while (i.hasNext()) {
                Store store = (Store) i.next();
                controller.indexByTime.put(store.getUmbracoId(), store.getId());
                // Every store is indexed by umbraco id, but only those with a micello id that
                // AppUtils.isBlank rejects as non-blank go into storesByName.
                if (!AppUtils.isBlank(store.getMicelloId())) {
                    controller.storesByName.put(store.getMicelloId(), store);
                }
            }
        }
        // This tail runs on both branches, so a non-success reply also reaches it alongside the
        // posted ReloadActivityEmptyTask.
        DataController.setProgressDismissable(controller, true);
        DataController.tryDismissLoading(controller);
        if (activity != null) {
            if (activity instanceof VoucherOutletActivity) {
                ((VoucherOutletActivity) activity).showOutletList();
            } else if (activity instanceof MainActivity) {
                // The side-menu search is built on the freshly loaded stores.
                final MainActivity main = (MainActivity) activity;
                // Unlike the outlet branch, this work is posted to the UI thread, with setupSearch
                // done before the locator is shown.
                main.runOnUiThread(() -> {
                    main.setupSearch();
                    main.showStoreLocatorIfActive();
                });
            }
        }
    }
}
