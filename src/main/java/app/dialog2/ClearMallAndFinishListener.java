/*
 * On click, dismisses the dialog, clears the saved mall and the shopping interests, and calls
 * MembershipRequiredDialog.selectPreferenceOptions. It then finishes the host activity.
 */
package app.dialog2;

import android.app.Activity;
import android.view.View;

import app.util.AppUtils;

import com.braravia.asiamalls.model.Mall;

public class ClearMallAndFinishListener implements View.OnClickListener {

    public final MembershipRequiredDialog dialog;

    public ClearMallAndFinishListener(MembershipRequiredDialog _dialog){
        this.dialog = _dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        AppUtils.saveMall(dialog.getActivity(), (Mall) null);
        AppUtils.clearShoppingInterests(dialog.getActivity());
        MembershipRequiredDialog.selectPreferenceOptions(dialog);
        // The result is set before finish so that the activity which started this one receives
        // RESULT_OK.
        dialog.getActivity().setResult(Activity.RESULT_OK);
        dialog.getActivity().finish();
    }
}
