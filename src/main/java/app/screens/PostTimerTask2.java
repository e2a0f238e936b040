/*
 * Moves work off the Timer's background thread. On each run it posts the stored Runnable to the
 * Handler's looper.
 */
package app.screens;

import android.os.Handler;

import java.util.TimerTask;

public class PostTimerTask2 extends TimerTask {
	public final Handler handler;
	public final Runnable task;

	public PostTimerTask2(CarParkFragment fragment, Handler handler, Runnable task) {
		this.handler = handler;
		this.task = task;
	}

	@Override public void run() {
		handler.post(task);
	}
}
