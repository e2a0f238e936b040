/*
 * Runs on the timer's thread and only posts the action to the handler, so the action itself
 * executes on the handler's thread.
 */
package app.screens;

import android.os.Handler;

import java.util.TimerTask;

public class PostTimerTask extends TimerTask
{
    public final Handler handler;
    public final Runnable action;

    public PostTimerTask(HomeFragment homeFragment, Handler handler, Runnable mAutoScrollTask)
    {
        this.handler = handler;
        this.action = mAutoScrollTask;
    }

    @Override
    public void run()
    {
        handler.post(action);
    }
}
