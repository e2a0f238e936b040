/*
 * Clears the selected mall. It deletes the saved selection from the "MALL" preferences and unmarks
 * and forgets the adapter's selected mall. It then refreshes the singleton of selected stores and
 * closes the selector with a result.
 */
package app.callbacks2;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.braravia.asiamalls.activity.MallSelectorActivity;
import com.braravia.asiamalls.model.Store;

import app.ui.adapters.MallGridAdapter;

public class MallClearSelectionClickListener implements View.OnClickListener {
    public final MallSelectorActivity activity;

    public MallClearSelectionClickListener(MallSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // remove preferences
        SharedPreferences.Editor sharedPreferencesEditor = activity.getSharedPreferences("MALL", Context.MODE_PRIVATE).edit();
        sharedPreferencesEditor.remove("MALL_SELECTED");
        // apply writes to disk in the background but updates the in-memory preferences at once, so
        // later reads in this handler already see the key removed.
        sharedPreferencesEditor.apply();

        // update UI
        MallSelectorActivity.showSelectionMarks(activity);
        MallGridAdapter adapter = MallSelectorActivity.getAdapter(activity);
        if (adapter.selectedMall != null) {
            adapter.selectedMall.setSelected(false);
        }
        adapter.selectedMall = null;
        adapter.notifyDataSetChanged();

        Store.refreshSingletonSelectedStores(activity);
        activity.closeWithResult();
    }
}
