/*
 * Opens StoreDetailsActivity for a tapped store row, passing the Store serialized to JSON with
 * Gson in the "store" extra, and plays the enter and exit animations. The activity is started from
 * StoreListAdapter's context, which must be a BaseActivity for the transition cast.
 */
package app.ui.adapters;

import android.content.Intent;
import android.view.View;

import com.braravia.asiamalls.activity.StoreDetailsActivity;
import com.braravia.asiamalls.model.Store;
import com.google.gson.Gson;

import app.callbacks2.BaseActivity;
import sg.com.asiamalls.android.R;

public class StoreClickListener2 implements View.OnClickListener {
    public final StoreListAdapter adapter;
    public final Store store;

    public StoreClickListener2(StoreListAdapter adapter, Store store) {
        this.adapter = adapter;
        this.store = store;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(StoreListAdapter.getContext(adapter), StoreDetailsActivity.class);
        Gson g = new Gson();
        intent.putExtra("store", g.toJson(store));

        // overridePendingTransition follows startActivity directly so the animations apply to this
        // transition.
        StoreListAdapter.getContext(adapter).startActivity(intent);
        ((BaseActivity)StoreListAdapter.getContext(adapter)).overridePendingTransition(R.anim.enter,R.anim.exit);
    }
}
