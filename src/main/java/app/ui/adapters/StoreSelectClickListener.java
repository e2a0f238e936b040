/*
 * Handles a tap on a store search result, with two outcomes chosen by the adapter's mode string.
 */
package app.ui.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.braravia.asiamalls.activity.SelectRestaurantActivity;
import com.braravia.asiamalls.model.Store;
import com.google.gson.Gson;

public class StoreSelectClickListener implements View.OnClickListener {
    public final StoreSearchAdapter host;
    public final Store store;

    public StoreSelectClickListener(final StoreSearchAdapter host, final Store store) {
        this.host = host;
        this.store = store;
    }

    @Override
    public void onClick(final View view) {
        // In get_store_for_direction mode, the store is returned to the caller as Gson JSON under
        // the "Store" extra with RESULT_OK, and the activity, which must be a
        // SelectRestaurantActivity, then goes back. Any other mode opens the store through the
        // adapter.
        if (StoreSearchAdapter.getMode(this.host).contentEquals("get_store_for_direction")) {
            final Intent intent = new Intent();
            final Gson gson = new Gson();
            intent.putExtra("Store", gson.toJson(this.store));
            ((SelectRestaurantActivity) this.host.getContext()).setResult(Activity.RESULT_OK, intent);
            ((SelectRestaurantActivity) this.host.getContext()).onBackPressed();
        }
        else {
            this.host.openStore(this.store);
        }
    }
}
