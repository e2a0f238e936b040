/*
 * A TimerTask that posts the runnable to the handler when its timer fires, so the runnable runs on
 * the handler's thread rather than on the timer's own thread.
 */
package app.callbacks2;

import android.os.Handler;

import com.braravia.asiamalls.activity.RedeemEdealsActivity;

import java.util.TimerTask;

public class PostDelayedTask extends TimerTask {
    public final Handler handler;
    public final Runnable runnable;

    public PostDelayedTask(RedeemEdealsActivity.EdealsAdapter.BannerViewHolder callback, Handler handler, Runnable runnable) {
        this.handler = handler;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        handler.post(runnable);
    }
}
