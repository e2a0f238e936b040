/*
 * Runnable that reports an IOException handed over by VoucherLimitCallback. It dismisses the
 * activity's progress dialog, stops the EvoucherListFragment refresh spinner, and shows a
 * single-button server-error dialog with the exception text.
 */
package app.screens;

import java.io.IOException;

import app.callbacks2.BaseActivity;
import app.dialog.SingleButtonDialog;

import sg.com.asiamalls.android.R;

public class ErrorDialogTask implements Runnable {

    public final VoucherLimitCallback owner;
    public final IOException error;

    public ErrorDialogTask(VoucherLimitCallback owner, IOException error) {

        this.owner = owner;
        this.error = error;
    }

    @Override
    public void run() {
        ((BaseActivity) owner.fragment.getActivity()).dismissProgressDialog();
       EvoucherListFragment.getRefreshLayout(owner.fragment).setRefreshing(false);
        // getMessage() can be null for an IOException built without a message, in which case the
        // dialog body has no text.
        new SingleButtonDialog(owner.fragment.getContext(), owner.fragment.getString(R.string.title_server_error), error.getMessage(), "OK", true, null).show();
    }
}
