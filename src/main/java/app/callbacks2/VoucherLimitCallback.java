/*
 * Network callback that loads the voucher limit for the e-deals screen. On success the body is
 * parsed as a map, and its "data" entry is mapped to VoucherLimit and stored on the activity
 * before the completion runnable is posted. An error status or a failed call only posts the
 * progress-hiding runnable.
 */
package app.callbacks2;

import android.util.Log;

import com.braravia.asiamalls.activity.BuyVoucherListActivity;
import com.braravia.asiamalls.activity.RedeemEdealsActivity;
import com.braravia.asiamalls.model.VoucherLimit;
import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;

public class VoucherLimitCallback implements h.g_2 {

    public final RedeemEdealsActivity activity;
    public final BuyVoucherListActivity.BuyVoucherCompletionListener callback;

    public VoucherLimitCallback(RedeemEdealsActivity activity, BuyVoucherListActivity.BuyVoucherCompletionListener callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void a(h.f_2 call, IOException e) {
        // String.valueOf keeps a null message loggable, writing it as "null".
        Log.d("******", String.valueOf(e.getMessage()));
        activity.runOnUiThread(new HideProgressRunnable(this));
    }

    @Override
    public void a(h.f_2 call, h.J response) throws IOException {
        if (response.j()) {
            Gson gson = new Gson();
            Type type = new HashMapTypeToken(this).getType();
            // The type from HashMapTypeToken makes Gson produce a HashMap<String,Object> rather
            // than a bean.
            HashMap<String,Object> mapResponse = gson.fromJson(response.g.o(), type);
            // A missing "data" entry skips the update, but the completion runnable is still
            // posted.
            Object data = mapResponse.get("data");
            if (data != null) {
                // data is turned back into a string with toString before the second Gson parse.
                VoucherLimit voucherLimit = gson.fromJson(data.toString(), VoucherLimit.class);
                RedeemEdealsActivity.setVoucherLimit(activity, voucherLimit);
            }
            activity.runOnUiThread(new BuyVoucherCompleteRunnable(this));
        } else {
            // On this path the body is closed before the progress is hidden.
            response.g.close();
            activity.runOnUiThread(new HideProgressRunnable(this));
        }
    }
}
