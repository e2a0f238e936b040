package app.tracking;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps the tracked events of this run in a local queue; nothing is sent anywhere.
 */
public class ActivityHandler {

    public final SdkConfig config;
    public final ExecutorHolder executorHolder = new ExecutorHolder();
    public final List<AnalyticsEvent> events = Collections.synchronizedList(new ArrayList<AnalyticsEvent>());

    public ActivityHandler(SdkConfig config) {
        this.config = config;
    }

    public void track(AnalyticsEvent event) {
        events.add(event);
        LoggerFactory.getLogger().debug("Event %s queued (%d in queue)", event.eventToken, events.size());
    }
}
