package app.tracking;

/**
 * Hands one event to the handler on the SDK's thread.
 */
public class EventTask implements Runnable {

    public final ActivityHandler handler;
    public final AnalyticsEvent event;

    public EventTask(ActivityHandler handler, AnalyticsEvent event) {
        this.handler = handler;
        this.event = event;
    }

    @Override
    public void run() {
        handler.track(event);
    }
}
