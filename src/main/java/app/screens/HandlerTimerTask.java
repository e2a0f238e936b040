/*
 * Timer task that posts a stored runnable to a handler on each tick, so the runnable runs on the
 * handler's thread instead of the timer thread.
 */
package app.screens;

import android.os.Handler;

import java.util.TimerTask;

public class HandlerTimerTask extends TimerTask {

    public final Handler handler;
    public final Runnable runnable;

    public HandlerTimerTask(BannerFragment bannerFragment, Handler handler, Runnable runnable) {
        this.handler = handler;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        handler.post(runnable);
    }
}
