/*
 * Ends a PromotionFragment load with a message. It hides the loading panel, shows a short toast
 * centred on screen, and stops the pull-to-refresh spinner.
 */
package app.screens;

import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

public class ShowToastRunnable implements Runnable
{
    public final PromotionCallback callback;
    public final String  message;

    public ShowToastRunnable(final PromotionCallback callback, final String message)
    {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run()
    {
        // This touches views and shows a Toast, so it must run on the UI thread.
        PromotionFragment.getLoadingPanel(callback.owner).setVisibility(View.GONE);

        final Toast toast = Toast.makeText(callback.owner.context, message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();

        PromotionFragment.getRefreshLayout(callback.owner).setRefreshing(false);
    }
}
