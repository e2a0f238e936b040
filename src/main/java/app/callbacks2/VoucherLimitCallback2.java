/*
 * HTTP callback that loads the voucher purchase limit for the voucher list screen. On success, the
 * limit is stored on the activity and VoucherLimitLoadedRunnable signals the optional listener;
 * failures post HostRefreshTask instead.
 */
package app.callbacks2;

import android.util.Log;

import com.braravia.asiamalls.activity.BuyVoucherListActivity;
import com.braravia.asiamalls.model.VoucherLimit;
import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;

public class VoucherLimitCallback2 implements h.g_2 {
    public final BuyVoucherListActivity activity;
    public final BuyVoucherListActivity.BuyVoucherCompletionListener listener;

    public VoucherLimitCallback2(BuyVoucherListActivity activity,
                                 BuyVoucherListActivity.BuyVoucherCompletionListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void a(h.f_2 call, IOException e) {
        // String.valueOf turns a null message into "null", so the log call always gets text.
        Log.d("******", String.valueOf(e.getMessage()));
        activity.runOnUiThread(new HostRefreshTask(this));
    }

    @Override
    public void a(h.f_2 call, h.J response) throws IOException {
        // When response.j() is false, only the progress is hidden and the listener is never called.
        if (response.j()) {
            Gson gson = new Gson();
            Type type = new HashMapTypeToken2(this).getType();

            // The body is read as a map through HashMapTypeToken2. Only its "data" entry is used:
            // it is turned back into text and parsed as a VoucherLimit.
            Object data = ((HashMap) gson.fromJson(response.g.o(), type)).get("data");
            // A missing or null data entry leaves the stored limit unchanged, yet the listener is
            // still signalled below.
            if (data != null) {
                BuyVoucherListActivity.setVoucherLimit(activity, gson.fromJson(data.toString(), VoucherLimit.class));
            }

            activity.runOnUiThread(new VoucherLimitLoadedRunnable(this));
        } else {
            response.g.close();
            activity.runOnUiThread(new HostRefreshTask(this));
        }
    }
}
