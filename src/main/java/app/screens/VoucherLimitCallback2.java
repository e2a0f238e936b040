/*
 * Callback for the voucher limit request of the carpark points screen. A failed call posts
 * ActivityDismissTask only while the fragment still has an activity. When response.j() is true,
 * the JSON becomes a map, and its "data" entry is converted to a VoucherLimit stored on the
 * fragment before DeferredUpdateRunnable is posted. Otherwise the body is closed. Both response
 * branches then post DismissProgressRunnable.
 */
package app.screens;

import com.braravia.asiamalls.model.VoucherLimit;
import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;

import h.J;
import h.f_2;
import h.g_2;

public class VoucherLimitCallback2 implements g_2 {
    public final CarparkPointFragment fragment;

    public VoucherLimitCallback2(CarparkPointFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(f_2 call, IOException iOException) {
        android.app.Activity activity = this.fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new ActivityDismissTask(this));
        }
    }

    @Override
    public void a(f_2 call, J response) throws IOException {
        if (response.j()) {

            Gson gson = new Gson();
            // The type comes from MapTypeToken so Gson builds a HashMap of String to Object
            // instead of a plain object.
            Type type = new MapTypeToken(this).getType();

            HashMap<String, Object> hashMap = gson.fromJson(response.g.o(), type);
            Object data = hashMap.get("data");
            // If there is no "data" key, the stored voucher limit is left unchanged, but the
            // deferred update still runs.
            if (data != null) {
                // automatic parsing
                CarparkPointFragment.setVoucherLimit(this.fragment, gson.fromJson(data.toString(), VoucherLimit.class));
            }

            this.fragment.getActivity().runOnUiThread(new DeferredUpdateRunnable(this));
        } else {
            response.g.close();
        }

        this.fragment.getActivity().runOnUiThread(new DismissProgressRunnable(this));
    }
}
