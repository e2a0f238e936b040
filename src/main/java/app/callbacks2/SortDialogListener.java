/*
 * Applies a picked sort option: it saves index i, shows the title of sort item i, then reloads the
 * e-deal items.
 */
package app.callbacks2;

import android.content.DialogInterface;

import com.braravia.asiamalls.activity.RedeemEdealsActivity;
import com.braravia.asiamalls.model.EdealsSortItem;

public class SortDialogListener implements DialogInterface.OnClickListener {

    public final SortClickListener owner;

    public SortDialogListener(SortClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        RedeemEdealsActivity.setSortIndex(owner.activity, i);
        // i is looked up in the sort item list itself, which works because SortClickListener built
        // the dialog titles in that same order.
        RedeemEdealsActivity.updateSortTitle(owner.activity, ((EdealsSortItem) RedeemEdealsActivity.getSortItems(owner.activity).get(i)).getSortTitle());
        RedeemEdealsActivity.reloadEdealsItems(owner.activity);
    }
}
