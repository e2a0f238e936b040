/*
 * HTTP callback for the voucher list. An IOException posts NetworkErrorRunnable when the fragment
 * still has an activity. When response.j() is true, the body is parsed with Gson into VoucherData
 * and shown by VoucherResultTask. Otherwise ErrorDisplayTask shows the response's message.
 */
package app.screens;

import com.braravia.asiamalls.model.VoucherData;
import com.google.gson.Gson;

import java.io.IOException;

public class VoucherCallback2 implements h.g_2 {
	public final VoucherListFragment3 voucherFragment;

	public VoucherCallback2(VoucherListFragment3 voucherFragment) {
		this.voucherFragment = voucherFragment;
	}

	@Override public void a(h.f_2 call, IOException e) {
		android.app.Activity activity = voucherFragment.getActivity();
		if (activity != null) {
			activity.runOnUiThread(new NetworkErrorRunnable(this, e));
		}
	}

	@Override public void a(h.f_2 call, h.J response) throws IOException {
		if (response.j()) {
			Gson gson = new Gson();
			final VoucherData voucherData = gson.fromJson(response.g.o(), VoucherData.class);
			voucherFragment.getActivity().runOnUiThread(new VoucherResultTask(this, voucherData));
		} else {
			// The body is closed unread because ErrorDisplayTask uses only the response's d field.
			response.g.close();
			voucherFragment.getActivity().runOnUiThread(new ErrorDisplayTask(this, response));
		}
	}
}
