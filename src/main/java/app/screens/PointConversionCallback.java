/*
 * Receives the reply to the conversion request sent by CarparkPointFragment.submitPointConversion.
 * Each result is passed to the UI thread through a runnable. Success stores the new balance in the
 * saved profile and returns it to the calling activity, and an error reply shows the server's
 * message or a generic error.
 */
package app.screens;

import android.app.Activity;
import android.content.Intent;

import com.braravia.asiamalls.model.PointConversionResponse;
import com.braravia.asiamalls.model.Profile;
import com.braravia.asiamalls.model.ResponseInfo;
import com.google.gson.Gson;

import java.io.IOException;

import app.util.AppUtils;

public class PointConversionCallback implements h.g_2 {
    public final CarparkPointFragment fragment;

    public PointConversionCallback(CarparkPointFragment carparkPointFragment) {
        fragment = carparkPointFragment;
    }

    @Override
    public void a(h.f_2 call, IOException e) {
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new ActivityHideProgressRunnable2(this));
        }
    }

    @Override
    public void a(h.f_2 call, h.J response) throws IOException {
        fragment.getActivity().runOnUiThread(new HideLoadingRunnable(this));

        // The saved balance is computed from the fragment's own fields, for example 135 - 120
        // gives 15. The response's balance is used only for the activity result extra.
        if (response.j()) {
            PointConversionResponse pcr = new Gson().fromJson(response.g.o(), PointConversionResponse.class);
            Profile p = AppUtils.getProfile(fragment.getContext());
            p.setPointsBalance(String.valueOf(CarparkPointFragment.getAvailablePoints(fragment) - CarparkPointFragment.getSelectedPoints(fragment)));
            AppUtils.saveProfile(fragment.getContext(), p);

            Intent intent = new Intent();
            intent.putExtra("pointBalance", pcr.getPointConversionResponseData().getBalance());
            fragment.getActivity().setResult(Activity.RESULT_OK, intent);
            // setResult must run before the back press so the caller gets RESULT_OK with
            // pointBalance.
            fragment.getActivity().runOnUiThread(fragment.getActivity()::onBackPressed);
        } else {
            // The error body is parsed as ResponseInfo for ErrorMessageRunnable; any read or parse
            // exception falls back to the generic error dialog.
            try {
                String body = response.g.o();
                ResponseInfo resInfo = new Gson().fromJson(body, ResponseInfo.class);
                fragment.getActivity().runOnUiThread(new ErrorMessageRunnable(this, resInfo));
            } catch (Exception e) {
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    activity.runOnUiThread(new ShowGenericErrorRunnable(this));
                }
            }
        }
    }
}
