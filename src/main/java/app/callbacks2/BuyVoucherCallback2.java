/*
 * Handles the reply to a voucher purchase request and decides among success, retry and final
 * failure. UI work is handed to the main thread through small Runnables that read the activity
 * back from this object. A pending counter kept on BuyVoucherListActivity caps the retries, and
 * each retry is scheduled by DelayedPostRunnable.
 */
package app.callbacks2;

import com.braravia.asiamalls.activity.BuyVoucherListActivity;
import com.braravia.asiamalls.model.ResponseInfo;
import com.google.gson.Gson;

import java.io.IOException;

import h.Call;
import h.Callback;
import h.Response;
import sg.com.asiamalls.android.R;

public class BuyVoucherCallback2 implements Callback {
    public final BuyVoucherListActivity activity;

    public BuyVoucherCallback2(BuyVoucherListActivity a) {
        activity = a;
    }

    /**
     * On a transport failure CallbackDismissTask is posted to the UI thread; any exception while
     * posting is only printed.
     */
    @Override
    public void onFailure(Call call, IOException e) {
        try {
            activity.runOnUiThread(new CallbackDismissTask(this));
        } catch (Exception ex){
            ex.printStackTrace();
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        try {
            // On success the body is parsed as ResponseInfo, and its message is shown under a
            // "Purchase Successful" title before the activity finishes.
            if (response.isSuccessful()) {
                ResponseInfo info = new Gson().fromJson(response.body.string(),
                        ResponseInfo.class);
                activity.runOnUiThread(new PendingDismissTask(this));
                BuyVoucherListActivity.openPurchaseSuccess(activity, "Purchase Successful",
                        info.getMessage());
                activity.finish();
            } else {
                // Retries while the counter is below 3. Counts 0, 1 and 2 each retry, so there are
                // at most three retries before the count reaches 3 and the failure branch runs.
                if (BuyVoucherListActivity.getPendingCount(activity) < 3) {
                    BuyVoucherListActivity.incrementPendingCount(activity);
                    // The body is closed unread because this attempt is dropped in favour of the
                    // delayed retry.
                    response.body.close();
                    activity.runOnUiThread(new DelayedPostRunnable(this));
                } else {
                    activity.runOnUiThread(new BuyVoucherHideProgressRunnable(this));
                    // A body that cannot be read or parsed falls back to the generic error string,
                    // so a failure message is always shown.
                    try {
                        ResponseInfo info = new Gson().fromJson(response.body.string(),
                                ResponseInfo.class);
                        BuyVoucherListActivity.openPurchaseSuccess(activity, "Purchase Not Successful", info.getMessage());
                    } catch (Exception ex) {
                        BuyVoucherListActivity.openPurchaseSuccess(activity, "Purchase Not Successful", activity.getString(R.string.msg_error_generic));
                    }
                    activity.finish();
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }
}
