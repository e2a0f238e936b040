/*
 * HTTP callback for a settings-screen request. An IOException posts GenericErrorRunnable. When
 * response.j() is true, the body is closed and PendingUpdateRunnable is posted. Otherwise the body
 * is parsed with Gson as ResponseInfo and passed to CarparkMessageRunnable. If parsing throws, the
 * generic error is shown instead. Every outcome is posted with runOnUiThread.
 */
package app.screens;

import com.braravia.asiamalls.model.ResponseInfo;
import com.google.gson.Gson;

import java.io.IOException;

public class ResponseInfoCallback implements h.g_2 {
	public final SettingsFragment fragment;
	public final boolean silent;

	public ResponseInfoCallback(SettingsFragment fragment, boolean silent) {
		this.fragment = fragment;
		this.silent = silent;
	}

	/**
	 * An IOException shows the generic error on the UI thread.
	 */
	@Override public void a(h.f_2 call, IOException e) {
		android.app.Activity activity = fragment.getActivity();
		if (activity != null) {
			activity.runOnUiThread(new GenericErrorRunnable(this));
		}
	}

	@Override public void a(h.f_2 call, h.J response) {
		// This branch never reads the body, so it closes it here; the other branch reads it
		// through o().
		if (response.j()) {
			response.g.close();
			fragment.getActivity().runOnUiThread(new PendingUpdateRunnable(this));
		} else {
			try {
				Gson gson = new Gson();
				ResponseInfo info = gson.fromJson(response.g.o(), ResponseInfo.class);
				fragment.getActivity().runOnUiThread(new CarparkMessageRunnable(this, info));
			} catch (Exception e) {
				// getActivity() returns null once the fragment is detached, so this branch checks
				// for null, unlike the success paths above.
				android.app.Activity activity = fragment.getActivity();
				if (activity != null) {
					activity.runOnUiThread(new GenericErrorRunnable(this));
				}
			}
		}
	}
}
