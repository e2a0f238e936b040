package app.tracking;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * The single background thread on which the tracking SDK does its work.
 */
public class ExecutorHolder {

    public final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();

    /**
     * Runs a task on the executor, logging instead of losing the thread when it fails.
     */
    public class RunnableWrapper implements Runnable {
        private final Runnable task;

        public RunnableWrapper(Runnable task) {
            this.task = task;
        }

        @Override
        public void run() {
            try {
                task.run();
            } catch (RuntimeException e) {
                LoggerFactory.getLogger().warn("Task failed: %s", e.toString());
            }
        }
    }
}
