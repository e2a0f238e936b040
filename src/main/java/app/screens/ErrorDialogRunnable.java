/*
 * Runs on the UI thread after a voucher request returns an error response. It dismisses the host
 * activity's progress dialog, stops the voucher list's refresh spinner and shows an error dialog.
 * The dialog shows the response body text, or a generic error message if reading the body failed.
 * The constructor reads the body once, so run only uses the cached text or the cached exception.
 */
package app.screens;

import java.io.IOException;

import app.callbacks2.BaseActivity;
import app.dialog.SingleButtonDialog;
import h.J;
import sg.com.asiamalls.android.R;

public class ErrorDialogRunnable implements Runnable {
    public final VoucherCallback callback;
    public final J response;
    private String bodyText;
    private IOException bodyError;

    public ErrorDialogRunnable(VoucherCallback callback, J response) {
        this.callback = callback;
        this.response = response;
        // The body is read here, on the calling network thread, before the runnable is posted.
        try {
            this.bodyText = response.g.o();
        } catch (IOException e) {
            this.bodyError = e;
        }
    }

    @Override
    public void run() {
        ((BaseActivity) this.callback.fragment.getActivity()).dismissProgressDialog();
        EvoucherListFragment.getRefreshLayout(this.callback.fragment).setRefreshing(false);
        try {
            // Rethrowing the stored read failure sends it to the generic-message branch below,
            // which also prints its stack trace.
            if (bodyError != null) throw bodyError;
            new SingleButtonDialog(this.callback.fragment.getContext(), this.callback.fragment.getString(R.string.label_error), bodyText, "OK", true, null).show();
        } catch (IOException e) {
            new SingleButtonDialog(this.callback.fragment.getContext(), this.callback.fragment.getString(R.string.label_error), this.callback.fragment.getString(R.string.msg_error_generic), "OK", true, null).show();
            e.printStackTrace();
        }
    }
}
