/*
 * Handles a tap on one preference option of a PreferenceGridAdapter and decides whether its
 * selection may flip. Mode 3 is single choice: picking an option clears the previously selected
 * option, records the new one on the adapter and saves the matching Mall. Other modes allow
 * several picks, up to the adapter's column count. Modes 1 and 2 also save or remove the option as
 * a shopping interest. The flip itself and the view update go through owner.toggleSelection.
 */
package app.ui.adapters;

import android.view.View;
import android.widget.Toast;

import app.util.AppUtils;

import com.braravia.asiamalls.DataController;
import com.braravia.asiamalls.model.Mall;
import com.braravia.asiamalls.model.PreferenceOption;

import sg.com.asiamalls.android.R;

public class PreferenceOptionClickListener implements View.OnClickListener {

    public final PreferenceGridAdapter owner;
    public final PreferenceOption option;
    public final PreferenceGridAdapter.PreferenceViewHolder holder;

    public PreferenceOptionClickListener(PreferenceGridAdapter owner, PreferenceOption option, PreferenceGridAdapter.PreferenceViewHolder holder){
        this.owner = owner;
        this.option = option;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {

        // Taken before any flip, as the size of what owner.filterOptions keeps from all the
        // adapter's options; the limit check below compares this count with the column count.
        int numberOfEnabled = owner.filterOptions(PreferenceGridAdapter.getOptions(owner)).size();
        boolean newState = !option.isSelected();

        if (PreferenceGridAdapter.getMode(owner) == 3) {

            DataController controller = (DataController)PreferenceGridAdapter.getContext(owner).getApplicationContext();

            // When the controller has no Mall under the option id, a bare Mall holding only that
            // id is saved instead.
            Mall mall = controller.mallsById.get(option.getId());
            if (mall == null){
                mall = new Mall();
                mall.setId(option.getId());
            }

            //Deselect the previous checked item
            if (newState){
                // The previous option's flag is cleared before this option becomes the adapter's
                // selected option.
                if (PreferenceGridAdapter.getSelectedOption(owner) != null){
                    PreferenceGridAdapter.getSelectedOption(owner).setSelected(false);
                }
                PreferenceGridAdapter.setSelectedOption(owner, option);
                AppUtils.saveMall(PreferenceGridAdapter.getContext(owner),mall);
            }
            owner.toggleSelection(option, holder);
        } else {
            if (PreferenceGridAdapter.getMode(owner) == 1 || PreferenceGridAdapter.getMode(owner) == 2) {
                // This runs before, and apart from, the limit check below.
                if (newState) {
                    AppUtils.saveShoppingInterest(PreferenceGridAdapter.getContext(owner), option);
                } else {
                    AppUtils.removeShoppingInterest(PreferenceGridAdapter.getContext(owner), option);
                }
            }

            if (newState){
                // Example: with 3 columns and a count of 3, a new pick is refused with a toast
                // naming 3; a count of 2 lets it through. Deselecting is never limited.
                if (numberOfEnabled < PreferenceGridAdapter.getColumns(owner)) {
                    owner.toggleSelection(option, holder);
                } else {
                    String answer = String.format(PreferenceGridAdapter.getContext(owner).getString(R.string.title_max_allowed_items), String.valueOf(PreferenceGridAdapter.getColumns(owner)));
                    Toast.makeText(PreferenceGridAdapter.getContext(owner), answer, Toast.LENGTH_SHORT).show();
                }
            } else {
                owner.toggleSelection(option, holder);
            }
        }
    }
}
