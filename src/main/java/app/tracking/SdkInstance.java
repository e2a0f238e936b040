package app.tracking;

/**
 * The tracking SDK's state: its handler once initialized, and the identity it reports with.
 */
public class SdkInstance {

    public ActivityHandler activityHandler;
    public String appToken;
    public String sdkPrefix;
    public String userAgent;

    public static Logger getLogger() {
        return LoggerFactory.getLogger();
    }

    /**
     * Events are taken only after initialization has created a handler.
     */
    public boolean isEnabled() {
        return activityHandler != null;
    }
}
