/*
 * Reports a failed voucher request on the UI thread: it dismisses the host activity's progress
 * dialog, stops the list's swipe refresh, and shows an OK dialog titled with the server-error
 * string.
 */
package app.screens;

import java.io.IOException;

import app.callbacks2.BaseActivity;
import app.dialog.SingleButtonDialog;
import sg.com.asiamalls.android.R;

public class ServerErrorRunnable implements Runnable
{
    public final VoucherCallback fragment;

    public final IOException error;

    public ServerErrorRunnable(VoucherCallback fragment, IOException error)
    {
        this.fragment = fragment;
        this.error = error;
    }

    @Override
    public void run()
    {
        ((BaseActivity) fragment.fragment.getActivity()).dismissProgressDialog();

        EvoucherListFragment.getRefreshLayout(fragment.fragment).setRefreshing(false);

        // The exception's message is the dialog text; Throwable.getMessage() may be null when the
        // failure carried none.
        SingleButtonDialog dialog = new SingleButtonDialog //
                (fragment.fragment.getContext(), //
                        fragment.fragment.getString(R.string.title_server_error), //
                        error.getMessage(), //
                        "OK", //
                        true, //
                        null);

        dialog.show();
    }
}
