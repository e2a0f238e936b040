/*
 * Handles the voucher-limit HTTP call for the e-voucher list. OkHttp invokes both callbacks off
 * the main thread, so each result is handed to the activity's UI thread: a network failure goes to
 * ErrorDialogTask, a success stores the parsed limit on the fragment and posts CacheRefreshTask,
 * and an error status goes to ErrorResponseRunnable.
 */
package app.screens;

import android.util.Log;

import com.braravia.asiamalls.model.VoucherLimit;
import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class VoucherLimitCallback implements Callback
{
    public final EvoucherListFragment fragment;

    public VoucherLimitCallback(EvoucherListFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call call, IOException e)
    {
        Log.d("******", String.valueOf(e.getMessage()));

        android.app.Activity activity = fragment.getActivity();
        // A detached fragment has no activity, and then the failure is only logged.
        if (activity != null)
        {
            activity.runOnUiThread(new ErrorDialogTask(this, e));
        }
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException
    {
        if (response.isSuccessful())
        {
            Gson gson = new Gson();

            Type type = new ResponseMapTypeToken(this).getType();

            HashMap<String, Object> obj = gson.fromJson(response.body().string(), type);

            Object objVoucherLimit = obj.get("data");

            // Without a data entry the stored limit is left as it was, but the refresh task is
            // still posted.
            if (objVoucherLimit != null)
            {
                VoucherLimit voucherLimit = gson.fromJson(objVoucherLimit.toString(), VoucherLimit.class);

                EvoucherListFragment.setVoucherLimit(fragment, voucherLimit);
            }

            fragment.getActivity().runOnUiThread(new CacheRefreshTask(this));
        }
        else
        {
            fragment.getActivity().runOnUiThread(new ErrorResponseRunnable(this, response));
        }
    }
}
