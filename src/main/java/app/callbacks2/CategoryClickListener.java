/*
 * Opens a category picker when clicked, listing the activity's category names. The chosen position
 * is handled by a CategoryDialogListener that reaches this listener's activity.
 */
package app.callbacks2;

import android.view.View;

import com.braravia.asiamalls.activity.RedeemEdealsActivity;

public class CategoryClickListener implements View.OnClickListener {

    public final RedeemEdealsActivity activity;

    public CategoryClickListener(RedeemEdealsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.showChoiceDialog("Select Category", RedeemEdealsActivity.getCategoryNames(activity), new CategoryDialogListener(this));
    }
}
