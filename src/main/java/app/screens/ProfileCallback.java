/*
 * Receives the result of a SettingsFragment request. A successful response is parsed by Gson into
 * an IUResponse, stored on the fragment, and followed by IuToggleTask on the UI thread. An
 * unsuccessful response has response.g closed and posts HideLoadingTask2. The IOException overload
 * posts HideProgressTask.
 */
package app.screens;

import com.braravia.asiamalls.model.IUResponse;
import com.google.gson.Gson;

import java.io.IOException;

public class ProfileCallback implements h.g_2 {

    public final SettingsFragment fragment;

    public ProfileCallback(SettingsFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void a(h.f_2 call, IOException e) {
        // A detached fragment has no activity to run UI work on, so the result is dropped.
        if (fragment.getActivity() == null)
            return;

        fragment.getActivity().runOnUiThread(new HideProgressTask(this));
    }

    @Override
    public void a(h.f_2 call, h.J response) throws IOException {
        if (fragment.getActivity() == null)
            return;

        if (response.j()) {
            SettingsFragment.setIuResponse(fragment, new Gson().fromJson(response.g.o(), IUResponse.class));
            fragment.getActivity().runOnUiThread(new IuToggleTask(this));
        } else {
            response.g.close();
            fragment.getActivity().runOnUiThread(new HideLoadingTask2(this));
        }
    }
}
