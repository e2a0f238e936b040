/*
 * Receives the network result for the buy-voucher list. A successful body is parsed with Gson into
 * a RewardAvailableResponse, its voucher list is stored on the activity, and
 * BuyVoucherListRefreshRunnable is posted to the UI thread. An unsuccessful body is only closed.
 * Every path, failure included, posts HideProgressRunnable3 to the UI thread.
 */
package app.callbacks2;

import android.util.Log;

import com.braravia.asiamalls.activity.BuyVoucherListActivity;
import com.braravia.asiamalls.model.RewardAvailableResponse;
import com.google.gson.Gson;

import h.Call;
import h.Callback;
import h.Response;

import java.io.IOException;

public class VoucherListCallback implements Callback {
    public final BuyVoucherListActivity activity;

    public VoucherListCallback(final BuyVoucherListActivity inActivity) {
        this.activity = inActivity;
    }

    @Override
    public void onFailure(final Call call, final IOException e) {
        // String.valueOf keeps the log call working when the exception has no message; it then
        // logs "null".
        Log.d("******", String.valueOf(e.getMessage()));
        activity.runOnUiThread(new HideProgressRunnable3(this));
    }

    @Override
    public void onResponse(final Call call, final Response response) throws IOException {
        if (response.isSuccessful()) {
            final Gson gson = new Gson();
            final RewardAvailableResponse rewardAvailableResponse = gson.fromJson(response.body.string(), RewardAvailableResponse.class);
            // The vouchers are stored before the refresh runnable is posted, so that runnable sees
            // the new list.
            BuyVoucherListActivity.setVouchers(activity, rewardAvailableResponse.getVoucherList());
            activity.runOnUiThread(new BuyVoucherListRefreshRunnable(this));
        } else {
            response.body.close();
        }
        activity.runOnUiThread(new HideProgressRunnable3(this));
    }
}
