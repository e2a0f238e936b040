package app.screens;

import java.io.IOException;

import app.callbacks2.BaseActivity;
import app.dialog.SingleButtonDialog;
import okhttp3.Response;
import sg.com.asiamalls.android.R;

/**
 * Runs on the UI thread after an unsuccessful voucher-limit response. It stops both progress
 * indicators, then shows the response body text as the error.
 */
public class ErrorResponseRunnable implements Runnable
{
    public final VoucherLimitCallback callback;
    public final Response response;

    public ErrorResponseRunnable(VoucherLimitCallback callback, Response response)
    {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run()
    {
        ((BaseActivity) callback.fragment.getActivity()).dismissProgressDialog();

        EvoucherListFragment.getRefreshLayout(callback.fragment).setRefreshing(false);

        try
        {
            new SingleButtonDialog(callback.fragment.getContext(), callback.fragment.getString(R.string.label_error), response.body().string(), "OK", true, null).show();
        }
        catch (IOException e)
        {
            // If the body cannot be read, a generic message is shown instead.
            new SingleButtonDialog(callback.fragment.getContext(), callback.fragment.getString(R.string.label_error), callback.fragment.getString(R.string.msg_error_generic), "OK", true, null).show();
            e.printStackTrace();
        }
    }
}
