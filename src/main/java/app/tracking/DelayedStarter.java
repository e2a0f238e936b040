/*
 * Schedules a one-shot StartTask on an executor owned by an ExecutorHolder, after a delay given in
 * milliseconds. The holder is kept only through a weak reference, so once it has been collected,
 * schedule does nothing. Each schedule cancels the pending run before it submits a new one. cancel
 * and stop both drop the pending future.
 */
package app.tracking;

import java.lang.ref.WeakReference;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class DelayedStarter {
    public String name;
    public Logger logger;
    public ScheduledFuture<?> future;
    public Runnable action;
    public WeakReference<ExecutorHolder> handlerRef;

    public DelayedStarter(ExecutorHolder handler, Runnable action, String name) {
        this.name = name;
        this.handlerRef = new WeakReference<>(handler);
        this.action = action;
        this.logger = LoggerFactory.getLogger();
    }

    public void schedule(long initialDelayInMilliseconds) {
        cancel(false);

        // Returns after the cancel above, so a collected holder also leaves nothing pending.
        ExecutorHolder handler = handlerRef.get();
        if (handler == null) {
            return;
        }

        // The delay is logged in seconds, e.g. 2500 ms becomes 2.5 before formatting.
        String initialDelayInSecondsString = Formats.secondsFormat.format(initialDelayInMilliseconds / 1000.0);
        ((DefaultLogger) logger).info("%s starting. Launching in %s seconds", name, initialDelayInSecondsString);

        StartTask selfReference = new StartTask(this);
        future = handler.executor.schedule(handler.new RunnableWrapper(selfReference), initialDelayInMilliseconds, TimeUnit.MILLISECONDS);
    }

    public final void cancel(boolean mayInterruptRunning) {
        ScheduledFuture<?> localFuture = future;
        if (localFuture != null) {
            localFuture.cancel(mayInterruptRunning);
        }

        // Cleared even when no future existed, so repeated calls are harmless apart from the log
        // line.
        future = null;
        ((DefaultLogger) logger).info("%s canceled", name);
    }

    /**
     * Never interrupts a task that is already running.
     */
    public void stop() {
        cancel(false);
    }
}
