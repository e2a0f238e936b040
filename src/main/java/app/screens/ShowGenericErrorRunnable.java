/*
 * Shows a generic error dialog with one OK button. PointConversionCallback posts it when an error
 * reply's body cannot be read or parsed.
 */
package app.screens;

import sg.com.asiamalls.android.R;

import app.dialog.SingleButtonDialog;

public class ShowGenericErrorRunnable implements Runnable {
    public final PointConversionCallback owner;

    public ShowGenericErrorRunnable(PointConversionCallback pointConversionCallback) {
        owner = pointConversionCallback;
    }

    @Override
    public void run() {
        new SingleButtonDialog(owner.fragment.context,
                owner.fragment.getString(R.string.label_error),
                owner.fragment.getString(R.string.msg_error_generic),
                "OK",
                true,
                null).show();
    }
}
