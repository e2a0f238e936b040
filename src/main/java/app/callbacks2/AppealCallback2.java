package app.callbacks2;

import com.braravia.asiamalls.activity.AppealActivity;

import java.io.IOException;

import h.J;
import h.f_2;
import h.g_2;

/**
 * Network callback for an appeal submission.
 */
public class AppealCallback2
        implements g_2
{

    @Override
    public void a(f_2 call, IOException ioexception)
    {
        // An I/O failure only queues ActivityFinishTask on the UI thread.
        activity.runOnUiThread(new ActivityFinishTask(this));
    }

    @Override
    public void a(f_2 call, J httpresponse)
    {
        httpresponse.g.close();
        if(httpresponse.j())
        {
            // Result -1 is Activity.RESULT_OK. It is set before the screen is finished on the UI
            // thread so the caller receives it.
            activity.setResult(-1);
            activity.runOnUiThread(new AppealFinishTask(this));
            activity.runOnUiThread(activity::onBackPressed);
        } else
        {
            activity.runOnUiThread(new AppealHideProgress(this));
        }
    }

    public final AppealActivity activity;

    public AppealCallback2(AppealActivity appealactivity)
    {
        activity = appealactivity;
    }
}
