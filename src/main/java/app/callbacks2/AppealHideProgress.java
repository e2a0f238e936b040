/*
 * Dismisses the AppealActivity's progress dialog on the UI thread after an appeal response that
 * did not succeed.
 */
package app.callbacks2;

public class AppealHideProgress
        implements Runnable
{

    @Override
    public void run()
    {
        callback.activity.dismissProgressDialog();
    }

    public final AppealCallback2 callback;

    public AppealHideProgress(AppealCallback2 appealcallback)
    {
        callback = appealcallback;
    }
}
