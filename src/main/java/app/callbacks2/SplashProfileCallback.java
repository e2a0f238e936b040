/*
 * Loads the profile while the splash screen is up. On IOException it posts EmptyRunnable. When
 * response.j() is true it parses ProfileData from response.g.o() and saves its profile through
 * AppUtils.saveProfile; otherwise it closes response.g. Both response branches then post
 * SplashRefreshTask, whether or not a profile was saved.
 */
package app.callbacks2;

import com.braravia.asiamalls.activity.SplashScreenActivity;
import com.braravia.asiamalls.model.ProfileData;
import com.google.gson.Gson;

import h.J;
import h.f_2;
import h.g_2;

import java.io.IOException;

import app.util.AppUtils;

public class SplashProfileCallback implements g_2 {

    public final SplashScreenActivity activity;

    public SplashProfileCallback(SplashScreenActivity activity){ this.activity = activity; }

    @Override
    public void a(f_2 call, IOException e) {
        activity.runOnUiThread(new EmptyRunnable(this));
    }

    @Override
    public void a(f_2 call, J response) throws IOException {

        if (response.j()){
            //Success
            final ProfileData resObj = new Gson().fromJson( response.g.o(), ProfileData.class );

            AppUtils.saveProfile(activity, resObj.getProfile());  //Save profile data
        } else {
            response.g.close();
        }

        activity.runOnUiThread(new SplashRefreshTask(this));
    }
}
