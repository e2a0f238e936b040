/*
 * Shows an unsuccessful HTTP response to the user on the UI thread: it dismisses the progress
 * dialog, stops the voucher list's swipe refresh, then shows the response body as the text of an
 * error dialog. If reading the body failed, a generic error message is shown instead and the
 * failure is printed.
 */
package app.screens;

import java.io.IOException;

import app.callbacks2.BaseActivity;
import app.dialog.SingleButtonDialog;
import okhttp3.Response;
import sg.com.asiamalls.android.R;

public class ErrorResponseRunnable implements Runnable
{
    public final VoucherLimitCallback callback;
    public final Response response;
    private String bodyText;
    private IOException bodyError;

    public ErrorResponseRunnable(VoucherLimitCallback callback, Response response)
    {
        this.callback = callback;
        this.response = response;
        // The body is read here, on the calling network thread, before the runnable is posted.
        try
        {
            this.bodyText = response.body().string();
        }
        catch (IOException e)
        {
            this.bodyError = e;
        }
    }

    @Override
    public void run()
    {
        ((BaseActivity) callback.fragment.getActivity()).dismissProgressDialog();

        EvoucherListFragment.getRefreshLayout(callback.fragment).setRefreshing(false);

        try
        {
            // Rethrowing the stored read failure routes it into the catch below, which shows the
            // generic message in place of a body that was never read.
            if (bodyError != null) throw bodyError;
            new SingleButtonDialog(callback.fragment.getContext(), callback.fragment.getString(R.string.label_error), bodyText, "OK", true, null).show();
        }
        catch (IOException e)
        {
            new SingleButtonDialog(callback.fragment.getContext(), callback.fragment.getString(R.string.label_error), callback.fragment.getString(R.string.msg_error_generic), "OK", true, null).show();
            e.printStackTrace();
        }
    }
}
