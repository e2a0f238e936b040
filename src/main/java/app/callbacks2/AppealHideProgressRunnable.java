/*
 * Dismisses the progress dialog of the activity held by the AppealResponseCallback it was created
 * with. It is meant to be posted to the UI thread.
 */
package app.callbacks2;

public class AppealHideProgressRunnable
        implements Runnable
{

    @Override
    public void run()
    {
        callback.activity.dismissProgressDialog();
    }

    public final AppealResponseCallback callback;

    public AppealHideProgressRunnable(AppealResponseCallback appealresponsecallback)
    {
        callback = appealresponsecallback;
    }
}
