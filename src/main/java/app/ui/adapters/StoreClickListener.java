/*
 * Handles a tap on a store row of StoreListAdapter: it logs an analytics event through
 * BaseActivity, then acts on the adapter's display mode. Mode 1 returns the row store as Gson JSON
 * with RESULT_OK and finishes the selection screen. Mode 2 calls openStoreDetails. Mode 3 calls
 * cancelStoreRequest on DataController before starting StoreDetailsActivity with request code 100.
 * Any other mode only logs.
 */
package app.ui.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.callbacks2.BaseActivity;
import com.braravia.asiamalls.DataController;
import com.braravia.asiamalls.activity.StoreDetailsActivity;
import com.braravia.asiamalls.activity.StoreSelectionActivity;
import com.braravia.asiamalls.activity.VoucherOutletActivity;
import com.braravia.asiamalls.model.Store;
import com.google.gson.Gson;

public class StoreClickListener implements View.OnClickListener {

    public final StoreListAdapter adapter;
    public final Store rowStore;
    /**
     * StoreListAdapter passes the same row object for rowStore and store; mode 1 sends rowStore,
     * and modes 2 and 3 send store.
     */
    public final Store store;

    public StoreClickListener(StoreListAdapter adapter,
            Store rowStore, Store headerRow) {

        this.adapter = adapter;
        this.rowStore = rowStore;
        this.store = headerRow;
    }

    /**
     * The adapter's context must be a BaseActivity, and also a StoreSelectionActivity in mode 1 or
     * a VoucherOutletActivity in mode 3, or the casts below throw ClassCastException.
     */
    @Override
    public void onClick(View view) {
        ((BaseActivity)StoreListAdapter.getContext(adapter))
                .logAnalyticsEvent("Stores", "Stores  Tap On Store", true);
        /* Mode 1: hand the chosen store back to the calling screen */
        if (StoreListAdapter.getDisplayMode(adapter)
                == 1) {
            Intent i = new Intent();
            i.putExtra("Store", new Gson().toJson(rowStore));
            ((StoreSelectionActivity) StoreListAdapter.getContext(adapter)).setResult(Activity.RESULT_OK, i);
            ((StoreSelectionActivity) StoreListAdapter.getContext(adapter)).finish();
        /* Mode 2: let the activity open the store details */
        } else if (StoreListAdapter.getDisplayMode(adapter)
                == 2) {
            ((BaseActivity)StoreListAdapter.getContext(adapter))
                    .openStoreDetails(store);
        /* Mode 3: open the store details page for a result */
        } else if (StoreListAdapter.getDisplayMode(adapter)
                == 3) {

            ((DataController) StoreListAdapter.getContext(adapter)
                    .getApplicationContext()).cancelStoreRequest();
            Intent i = new Intent(StoreListAdapter.getContext(adapter),
                    StoreDetailsActivity.class);
            // This extra key is lowercase "store", unlike the "Store" key of mode 1, so each
            // receiving screen has to read its own key.
            i.putExtra("store", new Gson().toJson(store));
            ((VoucherOutletActivity) StoreListAdapter.getContext(adapter))
                    .startActivityForResult(i, 100);
        }

    }
}
