package app.dialog2;

import android.view.View;

import com.braravia.asiamalls.activity.WidgetSelectorActivity;

public class ConfirmWidgetSelectionListener implements View.OnClickListener {

    public final MembershipRequiredDialog dialog;

    public ConfirmWidgetSelectionListener(MembershipRequiredDialog _dialog){
        this.dialog = _dialog;
    }

    @Override
    public void onClick(View v) {
        // The host must be a WidgetSelectorActivity. Once the dialog closes, the screen closes too,
        // discarding the unsaved selection.
        dialog.dismiss();
        ((WidgetSelectorActivity)dialog.getActivity()).close();
    }
}
