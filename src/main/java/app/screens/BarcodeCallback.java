/*
 * Receives the two outcomes of a code-image request and posts a Runnable for each with
 * runOnUiThread, because the fragment's views may only change on the UI thread. The Bitmap that
 * D.a builds from the response goes to BarcodeLoadedRunnable.
 */
package app.screens;

import android.graphics.Bitmap;

import a.b.k.a.D;
import h.J;
import h.f_2;
import h.g_2;

import java.io.IOException;

public class BarcodeCallback implements g_2 {
    public final RewardFragment fragment;

    public BarcodeCallback(RewardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(f_2 call, IOException e) {
        android.app.Activity activity = fragment.getActivity();
        // A detached fragment has no activity, so nothing is posted.
        if (activity != null) {
            activity.runOnUiThread(new BarcodeFailureRunnable(this));
        }
    }

    @Override
    public void a(f_2 call, J response) {
        // When j() is false, response.g is closed here because no runnable reads it.
        if (response.j()) {
            Bitmap bitmap = D.a(response);
            fragment.getActivity().runOnUiThread(new BarcodeLoadedRunnable(this, bitmap));
        } else {
            response.g.close();
            fragment.getActivity().runOnUiThread(new BarcodeResponseErrorRunnable(this));
        }
    }
}
