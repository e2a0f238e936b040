package app.tracking;

/**
 * Hands out the one logger of the tracking SDK.
 */
public class LoggerFactory {

    private static final Logger LOGGER = new DefaultLogger();

    public static Logger getLogger() {
        return LOGGER;
    }
}
