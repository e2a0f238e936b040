package app.tracking;

/**
 * One tracked event, named by its event token.
 */
public class AnalyticsEvent {

    public final String eventToken;
    public final long createdAt;

    public AnalyticsEvent(String eventToken) {
        this.eventToken = eventToken;
        this.createdAt = System.currentTimeMillis();
    }
}
