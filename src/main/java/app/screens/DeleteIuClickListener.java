/*
 * Asks the user to confirm removing the IU number, but only when the settings fragment records an
 * IU as set. The dialog text embeds the IU read from the fragment's cached response, and
 * proceeding hands control to IuDialogCallback.
 */
package app.screens;

import android.view.View;

import app.util.AppUtils;
import app.dialog.DualButtonDialog;
import sg.com.asiamalls.android.R;

public class DeleteIuClickListener implements View.OnClickListener {

    public final SettingsFragment parent;

    public DeleteIuClickListener(SettingsFragment fragment) {
        this.parent = fragment;
    }

    @Override
    public void onClick(View view) {
        AppUtils.getProfile(parent.getContext());
        // If no IU is set, the tap does nothing. The icon this listener sits on then shows the
        // "next" image instead of the delete image.
        if (SettingsFragment.isIuSet(parent)) {
            new DualButtonDialog(parent.getContext(), parent.getString(R.string.delete_iu_number_title), String.format(parent.getString(R.string.delete_iu_number_desc),
                    SettingsFragment.getIuResponse(parent).getData().getIu()), parent.getString(R.string.proceed), parent.getString(R.string.cancel), new IuDialogCallback(this))
                    .show();
        }
    }
}
