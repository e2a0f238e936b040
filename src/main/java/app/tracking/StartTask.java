package app.tracking;

/**
 * The delayed start itself: forgets the pending future and runs the starter's action.
 */
public class StartTask implements Runnable {

    public final DelayedStarter starter;

    public StartTask(DelayedStarter starter) {
        this.starter = starter;
    }

    @Override
    public void run() {
        starter.future = null;
        starter.action.run();
    }
}
