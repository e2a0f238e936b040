/*
 * Handles the reply to a profile request made for a RewardFragment. A successful body is parsed as
 * ProfileData, saved through AppUtils and handed back to the fragment. Every outcome except a
 * detached fragment ends with a runnable posted through runOnUiThread, because OkHttp delivers
 * these callbacks off the main thread.
 */
package app.screens;

import com.braravia.asiamalls.model.ProfileData;
import com.google.gson.Gson;

import android.app.Activity;

import java.io.IOException;

import app.util.AppUtils;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class ProfileCallback2 implements Callback {
    public final RewardFragment owner;

    public ProfileCallback2(RewardFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call call, final IOException e) {
        Activity activity = owner.getActivity();
        // A detached fragment has no activity to post to, so the failure is dropped.
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new StopRefreshRunnable4(this));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {

        // Without a context the fragment is detached, so the response is ignored.
        if (owner.getContext() == null) {
            return;
        }

        if (response.isSuccessful()) {
            String output = response.body().string();
            ProfileData resp = new Gson().fromJson(output, ProfileData.class);
            AppUtils.saveProfile(owner.getContext(), resp.getProfile());
            // The fragment receives the profile as re-read from storage, not the freshly parsed
            // object.
            RewardFragment.setProfile(owner, AppUtils.getProfile(owner.getContext()));
            owner.getActivity().runOnUiThread(new RefreshRunnable3(this));
        } else {
            // The body is closed explicitly here because only the success path reads it with
            // string(), which closes it.
            response.close();
            owner.getActivity().runOnUiThread(new RefreshStopRunnable2(this));
        }

    }
}
