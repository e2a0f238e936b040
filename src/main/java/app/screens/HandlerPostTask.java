/*
 * Connects a TimerTask to a Handler: each timer tick posts the stored runnable to the handler's
 * thread instead of running it on the timer thread.
 */
package app.screens;

import android.os.Handler;

import java.util.TimerTask;

public class HandlerPostTask extends TimerTask {

    public final Runnable runnable;
    public final Handler handler;

    public HandlerPostTask(HomeFragment homeFragment, Handler handler, Runnable runnable) {
        this.handler = handler;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        this.handler.post(this.runnable);
    }
}
