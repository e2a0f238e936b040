/*
 * Closes the progress dialog of the promo code callback's activity and shows the generic error
 * dialog with a single OK button.
 */
package app.screens;

import app.callbacks2.BaseActivity;
import app.dialog.SingleButtonDialog;

import sg.com.asiamalls.android.R;

public class RedemptionFailureRunnable implements Runnable {
    public final PromoCodeCallback callback;

    public RedemptionFailureRunnable(PromoCodeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        ((BaseActivity) callback.owner.fragment.getActivity()).dismissProgressDialog();
        // Title and body come from the fragment's string resources, so the fragment must still be
        // attached when this runs.
        SingleButtonDialog dialog = new SingleButtonDialog(callback.owner.fragment.getContext(), callback.owner.fragment.getString(R.string.label_error), callback.owner.fragment.getString(R.string.msg_error_generic), "OK", true, null);
        dialog.show();
    }
}
