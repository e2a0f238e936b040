/*
 * Reads a voucher limit from the response, stores it on VoucherListFragment2 and then posts
 * RefreshRunnable; an IOException posts RefreshStopRunnable instead. When j() is false the body is
 * closed and nothing is posted.
 */
package app.screens;

import com.braravia.asiamalls.model.VoucherLimit;
import com.google.gson.Gson;

import h.J;
import h.f_2;
import h.g_2;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;

public class VoucherLimitCallback4 implements g_2 {
    public final VoucherListFragment2 fragment;

    public VoucherLimitCallback4(VoucherListFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(f_2 call, IOException e) {
        android.app.Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new RefreshStopRunnable(this));
        }
    }

    @Override
    public void a(f_2 call, J response) throws IOException {
        if (response.j()) {
            Gson gson = new Gson();
            // MapTypeToken2 gives Gson the map type, so the outer JSON object is read as a
            // HashMap.
            Type mapType = new MapTypeToken2(this).getType();
            HashMap<String, Object> dataWrapperMap = gson.fromJson(response.g.o(), mapType);

            Object dataWrapper = dataWrapperMap.get("data");
            // A missing "data" entry leaves the stored limit unchanged, but RefreshRunnable is
            // still posted; otherwise the entry is parsed a second time, from its toString() text.
            if (dataWrapper != null) {
                VoucherLimit limit = gson.fromJson(dataWrapper.toString(), VoucherLimit.class);
                VoucherListFragment2.setVoucherLimit(fragment, limit);
            }

            fragment.getActivity().runOnUiThread(new RefreshRunnable(this));
        } else {
            response.g.close();
        }
    }
}
