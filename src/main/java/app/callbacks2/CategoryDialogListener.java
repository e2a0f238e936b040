/*
 * Applies the category picked in the dialog. It stores the index, shows that category's name in
 * the category text view, then reloads the e-deal items.
 */
package app.callbacks2;

import android.content.DialogInterface;

import com.braravia.asiamalls.activity.RedeemEdealsActivity;

public class CategoryDialogListener implements DialogInterface.OnClickListener {

    public final CategoryClickListener owner;

    public CategoryDialogListener(CategoryClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The index is saved first, before the text update and the reload. i is a position in the
        // list returned by getCategoryNames, the same getter the dialog was built from.
        RedeemEdealsActivity.setCategoryIndex(owner.activity, i);
        RedeemEdealsActivity.getCategoryText(owner.activity).setText((CharSequence) RedeemEdealsActivity.getCategoryNames(owner.activity).get(i));
        RedeemEdealsActivity.reloadEdealsItems(owner.activity);
    }
}
