/*
 * On click, builds a list of titles from the activity's sort items and shows it in a choice
 * dialog. The pick is handled by a SortDialogListener bound to this listener.
 */
package app.callbacks2;

import android.view.View;

import com.braravia.asiamalls.activity.RedeemEdealsActivity;
import com.braravia.asiamalls.model.EdealsSortItem;

import java.util.ArrayList;

public class SortClickListener implements View.OnClickListener {

    public final RedeemEdealsActivity activity;

    public SortClickListener(RedeemEdealsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ArrayList<String> arrayList = new ArrayList<>();
        // The titles keep the order of the sort items, so dialog position i maps back to sort item
        // i.
        for (EdealsSortItem sortItem : (ArrayList<EdealsSortItem>) RedeemEdealsActivity.getSortItems(activity)) {
            arrayList.add(sortItem.getSortTitle());
        }
        activity.showChoiceDialog("Select Sort", arrayList, new SortDialogListener(this));
    }
}
