/*
 * Handles the reply to saving an IU number from IUNumberActivity. On IOException it posts
 * ActivityRefreshRunnable. When response.j() is true it copies the edit text into the stored
 * profile, saves it, closes response.g and posts IUNumberRefreshRunnable. Otherwise it posts
 * CarparkSetupDialogRunnable with the parsed IUResponse, or GenericErrorDialogRunnable if parsing
 * throws.
 */
package app.callbacks2;

import com.braravia.asiamalls.activity.IUNumberActivity;
import com.braravia.asiamalls.model.IUResponse;
import com.google.gson.Gson;

import h.J;
import h.f_2;
import h.g_2;

import java.io.IOException;

import app.util.AppUtils;

public class IuNumberCallback implements g_2
{
    public final IUNumberActivity activity;

    public IuNumberCallback(IUNumberActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void a(f_2 call, IOException e)
    {
        activity.runOnUiThread(new ActivityRefreshRunnable(this));
    }

    @Override
    public void a(f_2 call, J response)
    {
        if (response.j())
        {
            IUNumberActivity.getProfile(activity).setIuNumber(IUNumberActivity.getIuEditText(activity).getText().toString());
            AppUtils.saveProfile(activity, IUNumberActivity.getProfile(activity));
            response.g.close();
            activity.runOnUiThread(new IUNumberRefreshRunnable(this));
        }
        else
        {   
            //Error..
            try
            {
                IUResponse resObj = new Gson().fromJson(response.g.o(), IUResponse.class);
                activity.runOnUiThread(new CarparkSetupDialogRunnable(this, resObj));
            }
            catch (Exception e2)
            {
                activity.runOnUiThread(new GenericErrorDialogRunnable(this));
            }
        }

        // Posted after each response branch's own runnable, so the UI thread runs it last and the
        // dialog closes after the result is handled.
        activity.runOnUiThread(new IuNumberFinishTask(this));
    }
}
