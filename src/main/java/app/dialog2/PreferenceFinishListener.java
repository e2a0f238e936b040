/*
 * Confirms leaving the preference screen: it closes the dialog, saves the preferences through the
 * dialog's PreferenceActivity and then finishes that activity.
 */
package app.dialog2;

import android.view.View;

import com.braravia.asiamalls.activity.PreferenceActivity;

public class PreferenceFinishListener implements View.OnClickListener {

    private final MembershipRequiredDialog dialog;

    public PreferenceFinishListener(MembershipRequiredDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The save runs before finish(), while the activity is still alive. The dialog is
        // dismissed first so no window outlives the activity.
        dialog.dismiss();
        ((PreferenceActivity) dialog.activity).savePreferences();
        ((PreferenceActivity) dialog.activity).finish();
    }

}
