package app.ui.adapters;

import android.view.View;
import android.widget.Toast;

import app.util.AppUtils;

import com.braravia.asiamalls.DataController;
import com.braravia.asiamalls.model.Mall;
import com.braravia.asiamalls.model.PreferenceOption;

import sg.com.asiamalls.android.R;

/**
 * Toggles one preference option. Mode 3 is a single mall choice; modes 1 and 2 also persist
 * shopping interests; other modes only toggle under the cap.
 */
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

        // The enabled count is taken before this tap changes anything, so the cap is checked
        // against the earlier state.
        int numberOfEnabled = owner.filterOptions(owner.getOptions()).size();
        boolean newState = !option.isSelected();

        if (owner.getMode() == 3) {

            DataController controller = (DataController)owner.getContext().getApplicationContext();

            // An id with no known mall gets a bare Mall carrying only that id, so saveMall still
            // receives a mall.
            Mall mall = controller.mallsById.get(option.getId());
            if (mall == null){
                mall = new Mall();
                mall.setId(option.getId());
            }

            //Deselect the previous checked item
            if (newState){
                if (owner.getSelectedOption() != null){
                    owner.getSelectedOption().setSelected(false);
                }
                owner.setSelectedOption(option);
                AppUtils.saveMall(owner.getContext(),mall);
            }
            // Toggled on deselection too, but only a selection saves a mall.
            owner.toggleOption(option, holder);
        } else {
            // The interest is saved or removed before the cap check, so it is stored even when the
            // toggle below is refused.
            if (owner.getMode() == 1 || owner.getMode() == 2) {
                if (newState) {
                    AppUtils.saveShoppingInterest(owner.getContext(), option);
                } else {
                    AppUtils.removeShoppingInterest(owner.getContext(), option);
                }
            }

            if (newState){
                // getColumns acts as the selection limit. Example: with 3 columns and 3 enabled, a
                // fourth is refused with a toast.
                if (numberOfEnabled < owner.getColumns()) {
                    owner.toggleOption(option, holder);
                } else {
                    String answer = String.format(owner.getContext().getString(R.string.title_max_allowed_items), String.valueOf(owner.getColumns()));
                    Toast.makeText(owner.getContext(), answer, Toast.LENGTH_SHORT).show();
                }
            } else {
                owner.toggleOption(option, holder);
            }
        }
    }
}
