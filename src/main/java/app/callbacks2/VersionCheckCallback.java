/*
 * Receives the version-check reply for the splash screen. Failures are only logged. A response
 * whose j() is true is parsed into a Version and handed to VersionCheckRunnable on the UI thread.
 */
package app.callbacks2;

import android.util.Log;

import common.helper.AuthHeaderBuilder;

import h.J;
import h.f_2;
import h.g_2;

import com.braravia.asiamalls.activity.SplashScreenActivity;
import com.braravia.asiamalls.model.Version;

import java.io.IOException;

public class VersionCheckCallback implements g_2 {
    public final SplashScreenActivity activity;

    public VersionCheckCallback(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(f_2 call, IOException e) {
        // String.valueOf turns a null exception message into the text "null" before logging.
        Log.d("###", String.valueOf(e.getMessage()));
    }

    @Override
    public void a(f_2 call, J response) throws IOException {
        // NOTE: this executes on a background thread
        if (!response.j()) {
            Log.d("###", "failed");
            response.g.close();
        } else {
            String json = response.g.o();
            final Version version = (Version) AuthHeaderBuilder.fromJson(json, Version.class);
            // Neither failure path calls back into the activity, so only this branch leads on to
            // the update dialog or resetAndFetch.
            activity.runOnUiThread(new VersionCheckRunnable(this, version));
        }
    }
}
