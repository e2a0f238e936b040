/*
 * Receives the sign-in result through the two a overloads of g_2. An IOException goes to
 * DebugErrorRunnable, and a j() true result is parsed from g.o() into ProfileData for
 * LoginResultRunnable. Otherwise g is closed and SignInServerErrorRunnable hides the progress
 * dialog.
 */
package app.callbacks2;

import com.braravia.asiamalls.activity.SignInActivity;
import com.braravia.asiamalls.model.ProfileData;
import com.google.gson.Gson;

import h.J;
import h.f_2;
import h.g_2;

import java.io.IOException;

public class SignInCallback implements g_2 {

    public final SignInActivity activity;

    public SignInCallback(final SignInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(final f_2 call, final IOException exception) {
        activity.runOnUiThread(new DebugErrorRunnable(this, exception));
    }

    @Override
    public void a(f_2 call, final J response) throws IOException {
        if (response.j()) {
            Gson gson = new Gson();
            // Parsing happens here, before the post, so only the finished ProfileData reaches the
            // UI thread.
            ProfileData profile = gson.fromJson(response.g.o(), ProfileData.class);
            activity.runOnUiThread(new LoginResultRunnable(this, profile));
        } else {
            response.g.close();
            activity.runOnUiThread(new SignInServerErrorRunnable(this));
        }
    }
}
