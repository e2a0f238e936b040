/*
 * Handles the consent screen's button. With a consent status of 2 or more it shows a one-button
 * dialog built from string resources, whose callback moves on; below 2 it just goes back.
 */
package app.callbacks2;

import android.view.View;

import com.braravia.asiamalls.activity.GiveConsentActivity;

import app.dialog.SingleButtonDialog;

import sg.com.asiamalls.android.R;

public class ConsentClickListener implements View.OnClickListener {

    public final GiveConsentActivity activity;

    public ConsentClickListener(GiveConsentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Threshold example: status 1 calls onBackPressed, while status 2 or 3 shows the dialog.
        if (GiveConsentActivity.getConsentStatus(activity) >= 2) {
            SingleButtonDialog singleButtonDialog = new SingleButtonDialog(activity, activity.getString(R.string.transition_view_account_dialog_title),
                    activity.getString(R.string.transition_view_account_dialog_desc),
                    activity.getString(R.string.transition_view_account_dialog_btn),
                    false, new ConsentDialogCallback(this));
            // No navigation happens here; it comes later from ConsentDialogCallback.
            singleButtonDialog.show();
        } else {
            activity.onBackPressed();
        }

    }
}
